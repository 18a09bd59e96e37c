/*
 * Continuation for ServerStore.removeServer: on resume it stores the value in result, sets the
 * sign bit of state, and calls removeServer again with a null first argument and itself.
 */
package app.opds;

public final class RemoveServerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object firstResult;
    public Object secondResult;
    public Object result;
    public int state;
    public final ServerStore service;

    public RemoveServerContinuation(ServerStore serverStore, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = serverStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.removeServer(null, this);
    }
}
