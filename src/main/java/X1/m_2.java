package X1;

// kotlin.collections.CollectionsKt.asSequence(Iterable) under R8's name (kind 1): a Sequence over e.
public final class m_2 implements kotlin.sequences.Sequence<Object> {
    public final int d;
    public final Object e;

    public m_2(int kind, Object source) { this.d = kind; this.e = source; }

    @Override public java.util.Iterator<Object> iterator() { return ((Iterable<Object>) e).iterator(); }
}
