/*
 * Coroutine body that fetches a package record over HTTP and returns its suggestedVersionCode as a
 * boxed Integer. invoke builds a fresh instance through f and runs it at once with Unit, so each
 * call makes its own request.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlin.ResultKt;
import app.tree.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.net.URL;

import org.json.JSONObject;

public final class FDroidVersionFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation f(Continuation continuation, Object value) {
        return new FDroidVersionFetcher(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FDroidVersionFetcher) f((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // The base URL comes from the fdroid.server system property, falling back to the
            // public F-Droid server; readBytes loads the whole response into memory before it is
            // parsed.
            byte[] bytes = TextStreamsKt.readBytes(new URL(System.getProperty("fdroid.server", "https://f-droid.org") + "/api/v1/packages/com.aurora.store"));
            return new Integer(new JSONObject(new String(bytes, Charsets.UTF_8)).getInt("suggestedVersionCode"));
        } catch (Throwable thrown) {
            // Network failures, malformed JSON and a missing key all propagate unchecked to the
            // caller.
            throw sneakyThrow(thrown);
        }
    }

    public FDroidVersionFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
