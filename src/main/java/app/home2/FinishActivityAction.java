/*
 * A callback whose c finishes the given OpdsAccountActivity and returns the Unit value.
 */
package app.home2;

import com.garsavia.launcher.OpdsAccountActivity;

public final class FinishActivityAction implements j2.a_2 {
    public final OpdsAccountActivity activity;
    public final int mode;

    public FinishActivityAction(OpdsAccountActivity opdsAccountActivity, int i) {
        this.mode = i;
        this.activity = opdsAccountActivity;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = W1.o_2.a;
        OpdsAccountActivity opdsAccountActivity = this.activity;
        // Both branches do the same thing, so mode 0 and every other value close the activity the
        // same way.
        switch (this.mode) {
            case 0:
                int i = OpdsAccountActivity.DEFAULT_INDEX;
                opdsAccountActivity.finish();
                break;
            default:
                int i2 = OpdsAccountActivity.DEFAULT_INDEX;
                opdsAccountActivity.finish();
                break;
        }
        return unit;
    }
}
