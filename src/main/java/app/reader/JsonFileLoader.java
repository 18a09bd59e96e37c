/*
 * Looks up a word in a dictionary file inside a coroutine. invokeSuspend opens the file through
 * StarDictReader.utils.openDictionary, builds the word forms of name with ReaderUtils.getWordForms
 * and returns the result of the lookup. create clones the file and name into a new instance tied
 * to the given scope, and invoke runs that instance immediately with Unit. A throw from any step
 * yields null instead of propagating.
 */
package app.reader;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JsonFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final File file;

    public final String name;

    public JsonFileLoader(File file, String name, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.name   = name;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JsonFileLoader loader = new JsonFileLoader(this.file, this.name, continuation);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        return ((JsonFileLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the value passed in is a Result failure; invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        File file = this.file;
        String name = this.name;
        Object result;
        try {
            // Opening, form building and lookup all sit inside one try, so an error in any of them
            // is reported the same way, as a null result.
            result = StarDictReader.utils.openDictionary(file).lookup(ReaderUtils.getWordForms(name));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result instanceof Result.Failure ? null : result;
    }
}
