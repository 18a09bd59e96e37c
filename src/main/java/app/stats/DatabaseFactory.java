/*
 * Runs the main button of a permission setup step as a no-argument Kotlin function. When the step
 * was granted it advances; otherwise it starts the request that fits the step the activity
 * reports, and the API level chooses which permissions or which screen. Results come back through
 * the activity's own permission request and its settingsLauncher.
 */
package app.stats;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;

import app.update.AndroidUtils;

import com.garsavia.launcher.PermissionSetupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 is the primary button of a setup step: a granted step moves on (and the last one finishes
 * setup); otherwise the step's access is requested.
 */
public final class DatabaseFactory implements Function0 {
    public final int kind;
    public final PermissionSetupActivity activity;
    /**
     * Captured when the function is built, so only a new instance sees a later change in
     * permission state.
     */
    public final boolean granted;

    public DatabaseFactory(int kind, PermissionSetupActivity activity, boolean granted) {
        this.kind = kind;
        this.activity = activity;
        this.granted = granted;
    }

    @Override
    public final Object invoke() {
        PermissionSetupActivity activity = this.activity;
        if (this.granted) {
            activity.moveStep(1);
            return Unit.INSTANCE;
        }
        // Matched by step name; any name other than the three below just advances, as a granted
        // step does.
        switch (activity.currentStep()) {
            case "storage":
                // Up to API 32 the storage permission comes first; all-files access follows from API 30.
                if (Build.VERSION.SDK_INT <= 32 && !activity.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                    activity.requestMissingPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                } else {
                    AndroidUtils.requestStorageAccess(activity);
                }
                break;
            case "wifi":
                // Example: on API 33 or newer only NEARBY_WIFI_DEVICES is asked for; on API 32
                // both location permissions are.
                activity.requestMissingPermissions(Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.NEARBY_WIFI_DEVICES"} : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                break;
            case "home":
                RoleManager roleManager = activity.getSystemService(RoleManager.class);
                // Without RoleManager or an available home role, the system home settings screen
                // opens instead.
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    activity.settingsLauncher.launch(roleManager.createRequestRoleIntent("android.app.role.HOME"));
                } else {
                    activity.settingsLauncher.launch(new Intent("android.settings.HOME_SETTINGS"));
                }
                break;
            default:
                activity.moveStep(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
