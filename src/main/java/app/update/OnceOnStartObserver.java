/*
 * Lifecycle observer that runs an action the first time its owner starts again after having been
 * stopped, then unregisters itself.
 */
package app.update;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OnceOnStartObserver implements DefaultLifecycleObserver {
    public final Function0 action;
    public boolean started;

    public OnceOnStartObserver(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.started = true;
    }

    // Runs the action once after the first start, then stops observing
    @Override
    public final void onStart(LifecycleOwner owner) {
        // The initial onStart after registration does nothing, because started is set only by
        // onStop.
        if (this.started) {
            this.action.invoke();
            owner.getLifecycle().removeObserver(this);
        }
    }
}
