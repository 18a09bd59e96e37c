/*
 * Wraps a static composition local made from a default factory. a pairs it with a value and
 * returns an s0_2, which d_2.a and d_2.b unwrap for CompositionLocalProvider.
 */
package E;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

/** androidx.compose.runtime.StaticProvidableCompositionLocal under its R8 name; a(value) is provides. */
public final class Y0_2 {
    public final ProvidableCompositionLocal real;

    public Y0_2(Function0 defaultFactory) { this.real = CompositionLocalKt.staticCompositionLocalOf(defaultFactory); }

    public final s0_2 a(Object value) { return new s0_2(real.provides(value)); }
}
