package r2;

// kotlin.sequences.FilteringSequence: the items of the sequence whose predicate gives sendWhen (filter / filterNot).
public final class d_2 implements e_2 {
    public final kotlin.sequences.Sequence sequence;

    public d_2(kotlin.sequences.Sequence source, boolean sendWhen, kotlin.jvm.functions.Function1 predicate) { this.sequence = sendWhen ? kotlin.sequences.SequencesKt.filter(source, predicate) : kotlin.sequences.SequencesKt.filterNot(source, predicate); }

    @Override public java.util.Iterator iterator() { return sequence.iterator(); }
}
