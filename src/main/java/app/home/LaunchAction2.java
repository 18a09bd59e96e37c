/*
 * Defers a navigation: invoking it passes the stored NavTarget to the stored one-argument callback
 * and returns Unit.
 */
package app.home;

import app.catalog.NavTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchAction2 implements Function0 {
    public final NavTarget LaunchAction;
    public final Function1 LaunchAction2;
    public final int LaunchAction3;
    public LaunchAction2(Function1 function1, NavTarget navTarget, int i) {
        this.LaunchAction3 = i;
        this.LaunchAction2 = function1;
        this.LaunchAction = navTarget;
    }
    @Override
    public final Object invoke() {
        // The 0 branch and any other value of LaunchAction3 make the same call, so the selector
        // does not change behaviour.
        switch (this.LaunchAction3) {
            case 0:
                this.LaunchAction2.invoke(this.LaunchAction);
                return Unit.INSTANCE;
            default:
                this.LaunchAction2.invoke(this.LaunchAction);
                return Unit.INSTANCE;
        }
    }
}
