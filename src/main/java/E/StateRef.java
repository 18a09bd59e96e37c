package E;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/** A runtime State or MutableState under the R8 state names f0_2, l0_2, X0_2 and the spelled-out ones; reads and writes hand on to it. */
public final class StateRef implements f0_2, l0_2, X0_2, I_2, app.compose.MutableValue, app.compose.ProducedState, app.compose.State, app.compose.ReadableValue, app.compose.MutableState {
    public final State real;

    public StateRef(State real) { this.real = real; }

    @Override public Object getValue() { return real.getValue(); }
    @Override public void setValue(Object value) { ((MutableState) real).setValue(value); }
    @Override public int getIntValue() { return ((Number) real.getValue()).intValue(); }
    @Override public void setIntValue(int value) { setValue(value); }
    @Override public Object component1() { return real.getValue(); }
    @Override public Function1 component2() { return ((MutableState) real).component2(); }
}
