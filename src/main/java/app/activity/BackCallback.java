package app.activity;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.garsavia.launcher.PermissionSetupActivity;

/**
 * System back on the onboarding screens. Kind 1 steps setup back and stays on the first step; any
 * other kind closes the account screen, except during onboarding, where only Skip leaves it.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final Object activity;
    public final int kind;

    public BackCallback(Object activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                PermissionSetupActivity setup = (PermissionSetupActivity) this.activity;
                if (setup.stepIndex > 0) {
                    setup.moveStep(-1);
                }
                return;
            default:
                Activity account = (Activity) this.activity;
                if (!account.getIntent().getBooleanExtra("onboarding", false)) {
                    account.finish();
                }
                return;
        }
    }
}
