package app.compose;

/** androidx.compose.runtime.State under a spelled-out name (E.StateRef implements it). */
public interface State extends androidx.compose.runtime.State {
}
