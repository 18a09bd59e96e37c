package E;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function0;

/** androidx.compose.runtime.DisposableEffectScope (final) under its R8 name, around the runtime's scope; d_2.d hands it to the effect. */
public final class L_2 {
    public final DisposableEffectScope real;

    public L_2(DisposableEffectScope real) { this.real = real; }

    public final DisposableEffectResult onDispose(Function0 onDisposeEffect) { return new DisposableEffectResult() { @Override public void dispose() { onDisposeEffect.invoke(); } }; }
}
