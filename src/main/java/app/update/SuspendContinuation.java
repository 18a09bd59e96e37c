/*
 * Resumption state for the suspend emit method of DataStoreCollector: on resume it stores the
 * result, sets the sign bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.update;

import a2.Continuation;
import app.tree.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final DataStoreCollector owner;
    public Object result;

    public SuspendContinuation(DataStoreCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
