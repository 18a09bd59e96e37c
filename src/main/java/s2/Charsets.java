package s2;

// Stands for kotlin.text.Charsets.
public final class Charsets {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;
}
