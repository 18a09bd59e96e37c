package app.compose;

/** androidx.compose.runtime.IntState under a spelled-out name (E.j0_2 implements it). */
public interface IntState extends androidx.compose.runtime.IntState {
    default int getCount() { return getIntValue(); }
}
