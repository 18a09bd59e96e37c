package X1;

// kotlin.comparisons.ComparisonsKt (R8 short names)
public final class y_2 {
    public static int J(Comparable first, Comparable second) { return kotlin.comparisons.ComparisonsKt.compareValues(first, second); }
}
