package A;

// Stands for the anchorSnappedToWordBoundary lambda of the selection adjustment: the end of the word around offset that lies away from otherOffset.
public final class u_2 implements kotlin.jvm.functions.Function0 {
    public final p_2 info;
    public final int offset;
    public final int otherOffset;
    public final V_2 layout;
    public final W1.e_2 line;

    public u_2(p_2 info, int offset, int otherOffset, V_2 layout, W1.e_2 line) { this.info = info; this.offset = offset; this.otherOffset = otherOffset; this.layout = layout; this.line = line; }

    @Override public Object invoke() {
        long word = ((x0.C_2) info.e).k(offset);
        return info.a(offset < otherOffset ^ layout.b ? x0.E_2.e(word) : x0.E_2.d(word));
    }
}
