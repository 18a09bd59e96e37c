package W1;

// Stands for kotlin.Pair (final in the library): d is first, e is second.
public final class h_2 {
    public final Object d;
    public final Object e;

    public h_2(Object first, Object second) { this.d = first; this.e = second; }
}
