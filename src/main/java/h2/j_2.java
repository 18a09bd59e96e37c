package h2;

// kotlin.io.FilesKt
public final class j_2 {
    public static String Y(java.io.File file) { return kotlin.io.FilesKt.getNameWithoutExtension(file); }
}
