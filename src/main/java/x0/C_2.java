package x0;

// Stands for androidx.compose.ui.text.TextLayoutResult, around the library's: e getLineForOffset, k getWordBoundary (packed range), a getBidiRunDirection.
public final class C_2 {
    public final androidx.compose.ui.text.TextLayoutResult real;

    public C_2(androidx.compose.ui.text.TextLayoutResult real) { this.real = real; }

    public int e(int offset) { return real.getLineForOffset(offset); }
    public long k(int offset) { return TextLayouts.wordBoundary(real, offset); }
    public I0.f_2 a(int offset) { return real.getBidiRunDirection(offset) == androidx.compose.ui.text.style.ResolvedTextDirection.Rtl ? I0.f_2.Rtl : I0.f_2.Ltr; }
}
