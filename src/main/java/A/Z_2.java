package A;

/**
 * An R8-merged holder of one value whose meaning goes by kind; kind 4 is Compose text's
 * AndroidTypefaceWrapper around an android.graphics.Typeface (C0.o_2 makes the font family of it).
 */
public final class Z_2 {
    public final int kind;
    public final Object value;

    public Z_2(int kind, Object value) { this.kind = kind; this.value = value; }
}
