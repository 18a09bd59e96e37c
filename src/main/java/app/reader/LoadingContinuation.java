package app.reader;

import app.update.DataStoreCollector;

/** Continuation state for {@link DataStoreCollector#emit}. */
public final class LoadingContinuation extends c2.c_2 {
    public Object result;
    public int label;
    public final DataStoreCollector repository;

    public LoadingContinuation(DataStoreCollector dataStoreCollector, a2.d_2 continuation) {
        super(continuation);
        this.repository = dataStoreCollector;
    }

    @Override
    public final Object r(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then re-enters emit with this
        // object as its continuation and a null value.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
