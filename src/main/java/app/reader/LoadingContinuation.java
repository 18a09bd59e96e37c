/*
 * Holds the resumed result and label for a suspended emit. On resume it stores the result and
 * calls emit again on the same collector, passing null and itself.
 */
package app.reader;

import kotlinx.coroutines.flow.FlowCollector;

/** Continuation state for {@link DataStoreCollector#emit}. */
public final class LoadingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector repository;

    public LoadingContinuation(FlowCollector dataStoreCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = dataStoreCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so emit can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
