/*
 * Puts PermissionSetupActivity actions behind c, chosen by mode: 0 moves back one step, 1 moves
 * forward one step, 2 returns the "onboarding" shared preferences, and any other value completes
 * setup.
 */
package app.home2;

import com.garsavia.launcher.PermissionSetupActivity;

public final class PermissionSetupAction implements j2.a_2 {
    public final PermissionSetupActivity activity;
    public final int mode;

    public PermissionSetupAction(PermissionSetupActivity permissionSetupActivity, int i) {
        this.mode = i;
        this.activity = permissionSetupActivity;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = W1.o_2.a;
        PermissionSetupActivity permissionSetupActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PermissionSetupActivity.INITIAL_STEP;
                permissionSetupActivity.moveStep(-1);
                break;
            case 1:
                int i2 = PermissionSetupActivity.INITIAL_STEP;
                permissionSetupActivity.moveStep(1);
                break;
            case 2:
                int i3 = PermissionSetupActivity.INITIAL_STEP;
                // This is the only branch that returns something other than the Unit value; mode 0
                // in getSharedPreferences is MODE_PRIVATE.
                return permissionSetupActivity.getSharedPreferences("onboarding", 0);
            default:
                int i4 = PermissionSetupActivity.INITIAL_STEP;
                permissionSetupActivity.completeSetup();
                break;
        }
        return unit;
    }
}
