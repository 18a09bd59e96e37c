package app.home2;

import android.view.View;

import com.garsavia.launcher.OpdsAccountActivity;
import com.garsavia.launcher.PermissionSetupActivity;
import com.garsavia.launcher.SyncAccountActivity;
import com.garsavia.launcher.reader.ReaderActivity;

/**
 * Every mode, including unknown values, calls action.c() exactly once and ignores the view, so the
 * mode value changes nothing about what a click does.
 */
public final class ClickAction implements View.OnClickListener {
    public final j2.a_2 action;
    public final int mode;

    public ClickAction(int i, j2.a_2 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                j2.a_2 function0 = this.action;
                int i = OpdsAccountActivity.DEFAULT_INDEX;
                function0.c();
                return;
            case 1:
                j2.a_2 function02 = this.action;
                int i2 = PermissionSetupActivity.INITIAL_STEP;
                function02.c();
                return;
            case 2:
                j2.a_2 function03 = this.action;
                int i3 = SyncAccountActivity.INITIAL_VALUE;
                function03.c();
                return;
            case 3:
                j2.a_2 function04 = this.action;
                int[] iArr = ReaderActivity.orientationValues;
                function04.c();
                return;
            case 4:
                j2.a_2 function05 = this.action;
                int[] iArr2 = ReaderActivity.orientationValues;
                function05.c();
                return;
            case 5:
                this.action.c();
                return;
            default:
                this.action.c();
                return;
        }
    }
}
