package p2;

// Stands for kotlin.ranges.IntProgression (first, last, step; its constructor is internal in the library), iterated by c_2.
public class b_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public b_2(int first, int last, int step) { this.first = first; this.last = lastElement(first, last, step); this.step = step; }

    private static int lastElement(int first, int last, int step) {
        if (step > 0 && first < last) return (int) (last - Math.floorMod((long) last - first, (long) step));
        if (step < 0 && first > last) return (int) (last + Math.floorMod((long) first - last, -(long) step));
        return last;
    }

    @Override public java.util.Iterator<Integer> iterator() { return new c_2(first, last, step); }
}
