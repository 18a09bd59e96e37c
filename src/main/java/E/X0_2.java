package E;

import androidx.compose.runtime.State;

/** androidx.compose.runtime.State under its R8 name. */
public interface X0_2 extends State {
}
