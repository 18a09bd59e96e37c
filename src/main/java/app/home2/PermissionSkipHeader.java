package app.home2;

import android.widget.LinearLayout;
import app.ui2.NativeScreenHeader;
import com.garsavia.launcher.PermissionSetupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The permission setup header's Skip button (UiAction kind 4, whose class is not in the build
 * yet): skips the current step through PermissionSetupAction kind 3.
 */
public final class PermissionSkipHeader implements Function1<LinearLayout, Unit> {
    private final PermissionSetupActivity activity;

    public PermissionSkipHeader(PermissionSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(LinearLayout layout) {
        NativeScreenHeader.addSkipButton(layout, new PermissionSetupAction(activity, 3));
        return Unit.INSTANCE;
    }
}
