/*
 * Wraps a one-argument callback: invoke passes its argument to callback and then sets state to
 * null. Variant 0 casts the argument to OpdsServer, and any other variant casts it to String. The
 * callback runs before the reset, so it still sees the old state value.
 */
package app.opds.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.catalog.OpdsServer;
import app.compose.MutableValue;

public final class ResetCallback implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final MutableValue state;

    public ResetCallback(Function1 function1, MutableValue mutableValue, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                OpdsServer opdsServer = (OpdsServer) obj;
                this.callback.invoke(opdsServer);
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                this.callback.invoke(str);
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
