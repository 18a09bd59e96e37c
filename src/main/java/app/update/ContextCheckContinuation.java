/*
 * Holds the resumption state of a suspended download call on UpdateDownloader; when resumed it
 * records the result, sets the sign bit of label, and re-enters that method with null arguments,
 * passing itself as the continuation.
 */
package app.update;

import android.content.Context;
import app.tree.ContinuationImpl;

public final class ContextCheckContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public final UpdateDownloader owner;
    public Object result;
    public UpdateDownloader updater;
    public Object value;

    public ContextCheckContinuation(UpdateDownloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAuroraStore(null, null, this);
    }
}
