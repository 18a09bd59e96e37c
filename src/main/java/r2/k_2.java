package r2;

// The Sequence::iterator reference that kotlin.sequences' flatMap hands to FlatteningSequence (R8 singleton l).
public final class k_2 implements kotlin.jvm.functions.Function1 {
    public static final k_2 l = new k_2();

    @Override public Object invoke(Object sequence) { return ((kotlin.sequences.Sequence) sequence).iterator(); }
}
