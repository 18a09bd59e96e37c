package unit;

/** androidx.compose.ui.unit.IntSize boxed under a spelled-out name: packed is width << 32 | height. */
public final class IntSize {
    public final long packed;

    public IntSize(long packed) { this.packed = packed; }

    @Override public boolean equals(Object other) { return other instanceof IntSize && ((IntSize) other).packed == packed; }
    @Override public int hashCode() { return Long.hashCode(packed); }
}
