package p2;

// Stands for kotlin.ranges.IntRange: start..end by step.
public final class d_2 extends b_2 {
    public d_2(int start, int end, int step) { super(start, end, step); }
}
