/*
 * Static forwards to kotlin.io file helpers, plus a text writer.
 */
package h2;

// kotlin.io.FilesKt
public final class j_2 {
    public static String Y(java.io.File file) { return kotlin.io.FilesKt.getNameWithoutExtension(file); }
    /**
     * Writes the encoded bytes only; it neither flushes nor closes the stream.
     */
    public static void c0(java.io.OutputStream stream, String text, java.nio.charset.Charset charset) throws java.io.IOException { stream.write(text.getBytes(charset)); }
    public static boolean W(java.io.File file) { return kotlin.io.FilesKt.deleteRecursively(file); }
}
