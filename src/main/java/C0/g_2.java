package C0;

// Stands for androidx.compose.ui.text.font.FontFamilyResolverImpl's settings: a loader, b interceptor.
public final class g_2 {
    public final a_2 a;
    public final b_2 b;

    public g_2(a_2 loader, b_2 interceptor) { this.a = loader; this.b = interceptor; }
}
