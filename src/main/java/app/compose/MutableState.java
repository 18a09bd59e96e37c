package app.compose;

/** androidx.compose.runtime.MutableState / MutableIntState under a spelled-out name (E.StateRef implements it). */
public interface MutableState extends androidx.compose.runtime.MutableState {
    int getIntValue();

    void setIntValue(int value);
}
