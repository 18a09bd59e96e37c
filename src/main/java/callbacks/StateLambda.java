package callbacks;

import app.compose.MutableValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unit.IntSize;

/** A callback that stores what it gets in a state, by kind; kind 12 is onSizeChanged storing the measured size (J0.j_2) as an IntSize. */
public final class StateLambda implements Function1 {
    public final MutableValue state;
    public final int kind;

    public StateLambda(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(new IntSize(((J0.j_2) value).a));
        return Unit.INSTANCE;
    }
}
