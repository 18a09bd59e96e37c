package A;

// Stands for the currentRawLine lambda of the selection adjustment: the line of offset.
public final class v_2 implements kotlin.jvm.functions.Function0 {
    public final p_2 info;
    public final int offset;

    public v_2(p_2 info, int offset) { this.info = info; this.offset = offset; }

    @Override public Object invoke() { return ((x0.C_2) info.e).e(offset); }
}
