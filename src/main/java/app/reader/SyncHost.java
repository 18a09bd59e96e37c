/*
 * Coroutine body that returns ReaderUtils.listDictionaries for the activity. create makes a new
 * instance bound to the same activity, and invoke runs it immediately with Unit. invokeSuspend
 * rethrows a failed resume value before listing. Unlike ChapterTextLoader and JsonFileLoader, it
 * catches nothing, so an exception from listDictionaries reaches the caller.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncHost extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    public SyncHost(ReaderActivity readerActivity, Continuation continuation) {
        super(2, continuation);
        activity = readerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept, since the body needs only the activity.
        return new SyncHost(activity, continuation);
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scopeValue;
        return ((SyncHost)create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ReaderUtils utils = StarDictReader.utils;
        return ReaderUtils.listDictionaries(activity);
    }
}
