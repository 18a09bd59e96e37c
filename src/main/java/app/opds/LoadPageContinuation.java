/*
 * Continuation used when SettingsCollector.emit suspends. invokeSuspend stores the resumed result
 * and ORs Integer.MIN_VALUE into state, which sets the sign bit and keeps the lower bits. It then
 * calls emit again with a null value and this object.
 */
package app.opds;

import app.loader.SettingsCollector;

public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsCollector this$0;

    public LoadPageContinuation(SettingsCollector settingsCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
