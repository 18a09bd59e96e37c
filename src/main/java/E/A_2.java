/*
 * Ties a coroutine scope to a slot in the composition. Once the remembered object leaves the
 * composition, whether forgotten or abandoned, the scope in d is cancelled with no cause; being
 * remembered does nothing.
 */
package E;

import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScopeKt;

/** androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller under its R8 name: cancels d when forgotten. */
public final class A_2 implements RememberObserver {
    public final z2.d_2 d;

    public A_2(z2.d_2 d) { this.d = d; }

    @Override public void onRemembered() { }
    @Override public void onForgotten() { CoroutineScopeKt.cancel(d, null); }
    @Override public void onAbandoned() { CoroutineScopeKt.cancel(d, null); }
}
