package s2;

// kotlin.text.Regex (final in Kotlin, so a wrapper holding the real one); b = findAll(input) as an h2.h_2 sequence.
public final class g_2 {
    public final kotlin.text.Regex real;

    public g_2(String pattern) { this.real = new kotlin.text.Regex(pattern); }

    public static h2.h_2 b(g_2 regex, CharSequence input) { return new h2.h_2(regex.real.findAll(input, 0)); }
}
