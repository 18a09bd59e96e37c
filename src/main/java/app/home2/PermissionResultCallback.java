/*
 * Receives activity results for PermissionSetupActivity. Mode 0 handles a permission-request map
 * and sets a status message; any other mode only refreshes the UI.
 */
package app.home2;

import com.garsavia.launcher.PermissionSetupActivity;

import java.util.Map;

public final class PermissionResultCallback implements e.c_2 {
    public final PermissionSetupActivity activity;
    public final int mode;

    public PermissionResultCallback(PermissionSetupActivity permissionSetupActivity, int i) {
        this.mode = i;
        this.activity = permissionSetupActivity;
    }

    @Override
    public final void a(Object obj) {
        switch (this.mode) {
            case 0:
                PermissionSetupActivity permissionSetupActivity = this.activity;
                Map map = (Map) obj;
                int i = PermissionSetupActivity.INITIAL_STEP;
                k2.h_2.e(map, "it");
                // The message comes from the activity's own checks, not from the map's entries. A
                // granted step gives an empty message. The storage step with read access already
                // held asks for all-files access next. Anything else reports that the permission
                // was not granted.
                permissionSetupActivity.statusMessage = permissionSetupActivity.isStepGranted() ? "" : k2.h_2.a(permissionSetupActivity.currentStep(), "storage") && permissionSetupActivity.hasPermission("android.permission.READ_EXTERNAL_STORAGE") ? "Next, allow access to all files." : "Not granted. You can try again or skip this step.";
                // Called after statusMessage is set, so the refreshed UI shows the new text.
                permissionSetupActivity.refreshUi();
                break;
            default:
                PermissionSetupActivity permissionSetupActivity2 = this.activity;
                int i2 = PermissionSetupActivity.INITIAL_STEP;
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "it");
                permissionSetupActivity2.refreshUi();
                break;
        }
    }
}
