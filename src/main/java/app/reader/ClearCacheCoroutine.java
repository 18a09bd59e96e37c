/*
 * Runs as a coroutine body that calls syncProgress on the reader activity's SyncClient. f builds a
 * fresh instance for each continuation without keeping the scope, and invoke runs r on it once.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheCoroutine extends c2.i_2 implements Function2 {
    public final ReaderActivity activity;

    public ClearCacheCoroutine(ReaderActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation f(Continuation continuation, Object scope) {
        return new ClearCacheCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) f((Continuation) continuationArg, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // Whatever r returns is dropped, and invoke always returns Unit.
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        a.a_2.R(result);
        int[] orientationValues = ReaderActivity.orientationValues;
        // There is no try block here, so an exception from getSyncManager or syncProgress
        // propagates out of r and invoke.
        this.activity.getSyncManager().syncProgress();
        return Unit.INSTANCE;
    }
}
