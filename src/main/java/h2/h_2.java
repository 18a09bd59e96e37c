package h2;

// kotlin.sequences' TransformingSequence (map) and FlatteningSequence (flatMap, with its iterator function) under one R8 name; also holds what Regex.findAll gives.
public final class h_2 implements r2.e_2 {
    public final kotlin.sequences.Sequence sequence;

    public h_2(kotlin.sequences.Sequence sequence) { this.sequence = sequence; }

    public h_2(kotlin.sequences.Sequence source, kotlin.jvm.functions.Function1 transformer) { this(kotlin.sequences.SequencesKt.map(source, transformer)); }

    public h_2(kotlin.sequences.Sequence source, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function1 iterator) { this(kotlin.sequences.SequencesKt.flatMap(source, (kotlin.jvm.functions.Function1) x -> kotlin.sequences.SequencesKt.asSequence((java.util.Iterator) iterator.invoke(transformer.invoke(x))))); }

    @Override public java.util.Iterator iterator() { return sequence.iterator(); }
}
