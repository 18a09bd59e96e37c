/*
 * A no-argument callback that runs first, then second, and returns Unit; both kind values behave
 * alike. PinnedInfoContent uses it to chain each menu action with the shared secondary callback.
 */
package app.opds.ui;

import kotlin.Unit;
import functions.Function0;

public final class SequentialAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
