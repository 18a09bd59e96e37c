package A;

// Stands for androidx.compose.foundation.text.selection.SelectableInfo: f selectableId, b raw start, c raw end, d previous offset, e the text layout (x0.C_2); a makes an anchor.
public final class p_2 {
    public final long f;
    public final int b;
    public final int c;
    public final int d;
    public final Object e;

    public p_2(long selectableId, int rawStartHandleOffset, int rawEndHandleOffset, int rawPreviousHandleOffset, x0.C_2 textLayout) {
        this.f = selectableId;
        this.b = rawStartHandleOffset;
        this.c = rawEndHandleOffset;
        this.d = rawPreviousHandleOffset;
        this.e = textLayout;
    }

    public final q_2 a(int offset) { return new q_2(((x0.C_2) e).a(offset), offset, f); }
}
