package J0;

/** androidx.compose.ui.unit.IntSize boxed, under its R8 name: a is the packed width and height. */
public final class j_2 {
    public final long a;

    public j_2(long a) { this.a = a; }

    @Override public boolean equals(Object other) { return other instanceof j_2 && ((j_2) other).a == a; }
    @Override public int hashCode() { return Long.hashCode(a); }
    @Override public String toString() { return (int) (a >> 32) + " x " + (int) a; }
}
