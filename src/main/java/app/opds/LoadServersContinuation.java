/*
 * Continuation for ServerStore.loadServers: on resume it stores the incoming value in result, sets
 * the sign bit of state, and calls loadServers again with itself as the only argument.
 */
package app.opds;

public final class LoadServersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServerStore service;
    public Object result;
    public int state;
    public final ServerStore repository;

    public LoadServersContinuation(ServerStore serverStore, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = serverStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadServers(this);
    }
}
