/*
 * Continuation state for a suspended repository.findBookEntry call. It holds the resumed result, a
 * flags word and a catalogSource slot, and re-enters findBookEntry when resumed.
 */
package app.opds;

import app.catalog.OpdsEntry;

public final class CatalogLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OpdsEntry catalogSource;
    public Object result;
    public int flags;
    public final ServerStore repository;

    public CatalogLoadContinuation(ServerStore repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits as they were, so
        // flags 1 becomes -2147483647.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.findBookEntry(null, null, this);
    }
}
