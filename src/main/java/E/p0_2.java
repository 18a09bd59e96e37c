/*
 * Wraps a runtime composition local map so that it can be passed under each of the interface types
 * it implements. get looks the key up in the wrapped map, and d_2.unwrap hands real to the runtime
 * wherever it needs the map itself.
 */
package E;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** androidx.compose.runtime.CompositionLocalMap under its R8 name, around the runtime's map. */
public final class p0_2 implements CompositionLocalMap, app.compose.LocalMap, app.compose.ModifierBlock, app.compose.LocalValueMap, runtime.LocalMap, runtime.ModifierBuilder, compose.DropCapSpan, app.compose.CompositionLocalMap {
    public final CompositionLocalMap real;

    public p0_2(CompositionLocalMap real) { this.real = real; }

    @Override public <T> T get(CompositionLocal<T> key) { return real.get(key); }
}
