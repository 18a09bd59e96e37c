package E;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/** androidx.compose.runtime.SnapshotMutableIntStateImpl under its R8 name: g() reads, h(v) writes. */
public class j0_2 extends SnapshotMutableIntStateImpl implements app.compose.IntState {
    public j0_2(int value) { super(value); }

    public final int g() { return getIntValue(); }

    public final void h(int value) { setIntValue(value); }
}
