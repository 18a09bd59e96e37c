package app.compose;

/** androidx.compose.runtime.MutableState under a spelled-out name (E.StateRef implements it). */
public interface MutableValue extends androidx.compose.runtime.MutableState {
}
