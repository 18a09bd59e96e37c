/*
 * Continuation state for ServerStore.addOrUpdateServer. It has slots for a catalog and a second
 * ServerStore alongside the result and flags. On resume it re-enters addOrUpdateServer with a null
 * first argument and itself as the continuation.
 */
package app.opds;

import app.catalog.OpdsServer;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServerStore fallbackRepository;
    public OpdsServer catalog;
    public Object result;
    public int flags;
    public final ServerStore repository;

    public RepositoryContinuation(ServerStore repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR makes flags negative while keeping its lower bits, so 2 becomes -2147483646.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.addOrUpdateServer(null, this);
    }
}
