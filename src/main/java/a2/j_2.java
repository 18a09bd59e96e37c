/*
 * A stateless singleton empty coroutine context. Each context call is forwarded to
 * EmptyCoroutineContext.INSTANCE, so it behaves like the library's empty context while also being
 * an i_2, whose g runs fold.
 */
package a2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Stands for kotlin.coroutines.EmptyCoroutineContext (d is its instance), handing every call to the library's.
public final class j_2 implements i_2 {
    public static final j_2 d = new j_2();

    @Override public CoroutineContext.Element get(CoroutineContext.Key key) { return EmptyCoroutineContext.INSTANCE.get(key); }
    @Override public Object fold(Object initial, kotlin.jvm.functions.Function2 operation) { return EmptyCoroutineContext.INSTANCE.fold(initial, operation); }
    /**
     * Adding any context to the empty one gives back that context.
     */
    @Override public CoroutineContext plus(CoroutineContext context) { return EmptyCoroutineContext.INSTANCE.plus(context); }
    @Override public CoroutineContext minusKey(CoroutineContext.Key key) { return EmptyCoroutineContext.INSTANCE.minusKey(key); }
}
