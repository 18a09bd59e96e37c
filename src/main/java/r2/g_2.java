/*
 * Two static calls over Kotlin's sequence functions: one builds a sequence from a seed, the other
 * collects a sequence into a list.
 */
package r2;

// kotlin.sequences.SequencesKt
public final class g_2 {
    /**
     * Yields seed, then nextFunction applied to the last item, until it returns null. A null seed
     * gives an empty sequence.
     */
    public static kotlin.sequences.Sequence L(Object seed, kotlin.jvm.functions.Function1 nextFunction) { return kotlin.sequences.SequencesKt.generateSequence(seed, nextFunction); }
    /**
     * Iterates the whole sequence into a new list.
     */
    public static java.util.List N(kotlin.sequences.Sequence sequence) { return kotlin.sequences.SequencesKt.toList(sequence); }
}
