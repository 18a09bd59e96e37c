package app.update;

import androidx.lifecycle.e_2;
import androidx.lifecycle.v_2;

import app.opds.ui.ActionCallback;

public final class OnceOnStartObserver implements e_2 {
    public final ActionCallback action;
    public boolean started;

    public OnceOnStartObserver(ActionCallback action) {
        this.action = action;
    }

    @Override
    public final void c(v_2 owner) {
        // a() does nothing until this has been called at least once.
        this.started = true;
    }

    // Runs the action once after the first start, then stops observing
    @Override
    public final void a(v_2 owner) {
        if (this.started) {
            this.action.invoke();
            owner.c().f(this);
        }
    }
}
