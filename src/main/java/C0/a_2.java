package C0;

// Stands for the platform font loader settings of androidx.compose.ui.text.font (a cache key, b whether async loads are allowed).
public final class a_2 {
    public final int a;
    public final boolean b;

    public a_2(int cacheKey, boolean allowAsync) { this.a = cacheKey; this.b = allowAsync; }
}
