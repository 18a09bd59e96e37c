/*
 * Puts three launcher actions from MainActivity behind c, chosen by mode. Mode 0 creates an
 * AppWidgetHost with host id 7401. Mode 1 requests the home role or opens settings. Any other mode
 * allocates a widget id and starts the widget picker through widgetPickLauncher. The role path
 * uses roleLauncher only when the role is available and not yet held, with settings screens as
 * fallbacks. The picker path stores the allocated id in pendingWidgetId so the result callback can
 * read it.
 */
package app.home2;

import android.app.role.RoleManager;
import android.appwidget.AppWidgetHost;
import android.content.Intent;

import com.garsavia.launcher.MainActivity;

public final class LauncherActionProvider implements j2.a_2 {
    public final MainActivity activity;
    public final int mode;

    public LauncherActionProvider(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = W1.o_2.a;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_TAB;
                // This is the only branch that returns something other than the Unit value: the
                // host itself.
                return new AppWidgetHost(mainActivity, 7401);
            case 1:
                int i2 = MainActivity.DEFAULT_TAB;
                RoleManager roleManager = (RoleManager) mainActivity.getSystemService(RoleManager.class);
                // The role request is shown only when RoleManager exists, the role is available
                // and it is not yet held.
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME") && !roleManager.isRoleHeld("android.app.role.HOME")) {
                    Object createFailure;
                    try {
                        e.h_2 resultLauncher = mainActivity.roleLauncher;
                        if (resultLauncher == null) {
                            // Either k2.h_2.h or the throw after it ends this try, so a missing
                            // roleLauncher reaches the catch just like a failed launch.
                            k2.h_2.h("roleLauncher");
                            throw null;
                        }
                        Intent createRequestRoleIntent = roleManager.createRequestRoleIntent("android.app.role.HOME");
                        k2.h_2.d(createRequestRoleIntent, "createRequestRoleIntent(...)");
                        resultLauncher.V(createRequestRoleIntent);
                        createFailure = unit;
                    } catch (Throwable th) {
                        createFailure = a.a_2.C(th);
                    }
                    // Fall back to the home settings screen, then to the general settings
                    if (W1.k_2.a(createFailure) != null) {
                        Object createFailure2;
                        try {
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
                            mainActivity.startActivity(new Intent("android.settings.HOME_SETTINGS").addFlags(268435456));
                            createFailure2 = unit;
                        } catch (Throwable th2) {
                            createFailure2 = a.a_2.C(th2);
                        }
                        if (W1.k_2.a(createFailure2) != null) {
                            // This last fallback is not inside any try, so a failure here leaves c
                            // as an exception.
                            mainActivity.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                        }
                    }
                } else if (roleManager == null || !roleManager.isRoleHeld("android.app.role.HOME")) {
                    // Reached when there is no RoleManager or the role is unavailable; if the role
                    // is already held, nothing is opened.
                    Object createFailure3;
                    try {
                        mainActivity.startActivity(new Intent("android.settings.HOME_SETTINGS").addFlags(268435456));
                        createFailure3 = unit;
                    } catch (Throwable th3) {
                        createFailure3 = a.a_2.C(th3);
                    }
                    if (W1.k_2.a(createFailure3) != null) {
                        mainActivity.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                    }
                }
                return unit;
            default:
                int i3 = MainActivity.DEFAULT_TAB;
                // The id is allocated before the picker starts and stored in pendingWidgetId, so the
                // result handler can still find it when the reply lacks the extra.
                int allocateAppWidgetId = ((AppWidgetHost) mainActivity.appWidgetHost.getValue()).allocateAppWidgetId();
                mainActivity.pendingWidgetId = allocateAppWidgetId;
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_PICK");
                intent.putExtra("appWidgetId", allocateAppWidgetId);
                Object createFailure4;
                try {
                    e.h_2 resultLauncher2 = mainActivity.widgetPickLauncher;
                    if (resultLauncher2 == null) {
                        k2.h_2.h("widgetPickLauncher");
                        throw null;
                    }
                    resultLauncher2.V(intent);
                    createFailure4 = unit;
                } catch (Throwable th4) {
                    createFailure4 = a.a_2.C(th4);
                }
                // If the picker launch failed, the allocated id is released and pendingWidgetId
                // goes back to -1, so no unused id is left in the host.
                if (W1.k_2.a(createFailure4) != null) {
                    ((AppWidgetHost) mainActivity.appWidgetHost.getValue()).deleteAppWidgetId(allocateAppWidgetId);
                    mainActivity.pendingWidgetId = -1;
                }
                return unit;
        }
    }
}
