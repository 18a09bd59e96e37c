/*
 * A remember observer that ends a coroutine scope once the composition no longer holds it.
 */
package runtime;

import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller under a spelled-out name: cancels scope when forgotten. */
public final class ScopeCanceller implements RememberObserver {
    /**
     * The scope that is cancelled on forget or abandon.
     */
    public final CoroutineScope scope;

    public ScopeCanceller(CoroutineScope scope) { this.scope = scope; }

    /**
     * Nothing is started here, because the scope is created before it is remembered.
     */
    @Override public void onRemembered() { }
    /**
     * Cancels with no cause once the value leaves composition.
     */
    @Override public void onForgotten() { CoroutineScopeKt.cancel(scope, null); }
    /**
     * Also cancels when the composition drops the value without ever remembering it.
     */
    @Override public void onAbandoned() { CoroutineScopeKt.cancel(scope, null); }
}
