package app.compose;

/** androidx.compose.runtime.MutableState under a spelled-out name (E.StateRef implements it); an E.f0_2 and a State too. */
public interface MutableValue extends androidx.compose.runtime.MutableState, E.f0_2, State, ReadableValue {
}
