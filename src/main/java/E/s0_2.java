package E;

import androidx.compose.runtime.ProvidedValue;

/** androidx.compose.runtime.ProvidedValue under its R8 name, around the runtime's value. */
public final class s0_2 {
    public final ProvidedValue real;

    public s0_2(ProvidedValue real) { this.real = real; }
}
