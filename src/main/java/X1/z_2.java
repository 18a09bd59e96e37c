package X1;

// Stands for kotlin.collections.ReversedListReadOnly (asReversed): a read-only reversed view of e.
public final class z_2 extends java.util.AbstractList<Object> implements common.JsonObjectList {
    public final java.util.List e;

    public z_2(java.util.List delegate) { this.e = delegate; }

    @Override public Object get(int index) { return e.get(e.size() - 1 - index); }

    @Override public int size() { return e.size(); }
}
