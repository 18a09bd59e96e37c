package E;

/** androidx.compose.runtime.DerivedState (a State) under its R8 name; E.StateRef implements it. */
public interface I_2 extends androidx.compose.runtime.State {
}
