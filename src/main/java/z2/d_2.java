/*
 * Wraps one coroutine context as a CoroutineScope: the constructor stores it in a public field,
 * getCoroutineContext returns that same field, and toString embeds it in a
 * CoroutineScope(coroutineContext=...) label.
 */
package z2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.internal.ContextScope under its R8 name: a CoroutineScope over a context. */
public class d_2 implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public d_2(CoroutineContext coroutineContext) { this.coroutineContext = coroutineContext; }

    @Override public CoroutineContext getCoroutineContext() { return coroutineContext; }

    @Override public String toString() { return "CoroutineScope(coroutineContext=" + coroutineContext + ')'; }
}
