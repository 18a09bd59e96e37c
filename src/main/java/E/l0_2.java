package E;

import androidx.compose.runtime.MutableState;

/** androidx.compose.runtime.MutableState under a second R8 name. */
public interface l0_2 extends MutableState, X0_2 {
}
