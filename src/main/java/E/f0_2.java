package E;

import androidx.compose.runtime.MutableState;

/** androidx.compose.runtime.MutableState under its R8 name. */
public interface f0_2 extends MutableState, X0_2 {
}
