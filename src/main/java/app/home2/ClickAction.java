/*
 * Turns a no-argument function into a View click listener, so each click calls action once.
 */
package app.home2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements View.OnClickListener {
    public final Function0 action;
    public final int mode;

    /**
     * mode is used only by the switch in onClick, and any int is accepted.
     */
    public ClickAction(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case, including any value outside 0 to 5, makes the same single call to action, so
        // mode does not change what a click does.
        switch (this.mode) {
            case 0:
                Function0 function0 = this.action;
                function0.invoke();
                return;
            case 1:
                Function0 function02 = this.action;
                function02.invoke();
                return;
            case 2:
                Function0 function03 = this.action;
                function03.invoke();
                return;
            case 3:
                Function0 function04 = this.action;
                function04.invoke();
                return;
            case 4:
                Function0 function05 = this.action;
                function05.invoke();
                return;
            case 5:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
