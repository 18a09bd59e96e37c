package E;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.compose.runtime.DynamicProvidableCompositionLocal under its R8 name, around the library's local; p_2.k reads it. */
public final class B_2 {
    public final ProvidableCompositionLocal real;

    public B_2(ProvidableCompositionLocal real) { this.real = real; }
}
