package app.opds;

import app.catalog.OpdsEntry;

/**
 * Kept as the argument when findBookEntry is re-entered; catalogSource is not touched here.
 */
public final class CatalogLoadContinuation extends c2.c_2 {
    public OpdsEntry catalogSource;
    public Object result;
    public int flags;
    public final ServerStore repository;

    public CatalogLoadContinuation(ServerStore repository, c2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the top bit of flags before calling findBookEntry again with null for both leading
        // arguments.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.findBookEntry(null, null, this);
    }
}
