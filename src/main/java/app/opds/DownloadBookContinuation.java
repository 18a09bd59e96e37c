/*
 * Continuation for ServerStore.downloadBook: on resume it stores the value in result, sets the
 * sign bit of state, and calls downloadBook again with null arguments and itself.
 */
package app.opds;

public final class DownloadBookContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ServerStore service;

    public DownloadBookContinuation(ServerStore serverStore, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = serverStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.downloadBook(null, null, this);
    }
}
