/*
 * Continuation state for repository.readServersJson. When resumed, it stores the result, sets the
 * sign bit of flags and calls readServersJson again with itself as the continuation.
 */
package app.opds;

public final class CatalogRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServerStore fallbackRepository;
    public Object result;
    public int flags;
    public final ServerStore repository;

    public CatalogRefreshContinuation(ServerStore repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only bit 31 set, so the OR makes flags negative without changing
        // its lower bits.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.readServersJson(this);
    }
}
