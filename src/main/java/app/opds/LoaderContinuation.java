/*
 * Continuation state for SettingsCollector.emit. On resume it stores the result, sets bit 31 of
 * flags and calls loader.emit with a null value and itself as the continuation.
 */
package app.opds;

import app.loader.SettingsCollector;

public final class LoaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int flags;
    public final SettingsCollector loader;

    public LoaderContinuation(SettingsCollector loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.loader.emit(null, this);
    }
}
