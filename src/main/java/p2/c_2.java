/*
 * Walks first, first+step and so on until it reaches last exactly, which b_2 guarantees; f is
 * cleared when last is returned. For example, 1..7 with step 3 yields 1, 4, 7, and a further a()
 * call then throws.
 */
package p2;

// Stands for kotlin.ranges.IntProgressionIterator: f is hasNext, a() is nextInt.
public final class c_2 implements java.util.Iterator<Integer> {
    public final int last;
    public final int step;
    public boolean f;
    public int next;

    public c_2(int first, int last, int step) { this.last = last; this.step = step; this.f = step > 0 ? first <= last : first >= last; this.next = first; }

    public int a() { int value = next; if (value == last) { if (!f) throw new java.util.NoSuchElementException(); f = false; } else { next += step; } return value; }

    @Override public boolean hasNext() { return f; }

    @Override public Integer next() { return a(); }
}
