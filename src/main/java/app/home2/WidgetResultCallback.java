/*
 * Handles activity results for MainActivity, chosen by mode. Mode 0 clears onboardingLaunched,
 * mode 1 checks again whether the home role is held, mode 2 handles the widget picker reply, and
 * any other mode handles the widget configure reply. The widget branches take the id from the
 * reply's appWidgetId extra, falling back to pendingWidgetId. They then either start a CharUtils
 * job, launch the provider's configure activity, or delete the id from the AppWidgetHost.
 * pendingWidgetId is reset to -1 unless a configure launch succeeds.
 */
package app.home2;

import android.app.Activity;
import android.app.role.RoleManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import com.garsavia.launcher.MainActivity;

public final class WidgetResultCallback implements e.c_2 {
    public final MainActivity activity;
    public final int mode;

    public WidgetResultCallback(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.DEFAULT_TAB;
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "it");
                mainActivity.onboardingLaunched = false;
                break;
            case 1:
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.DEFAULT_TAB;
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "it");
                RoleManager roleManager = (RoleManager) mainActivity2.getSystemService(RoleManager.class);
                // A null RoleManager counts as not held, so homeRoleHeld becomes false.
                boolean z = roleManager != null && roleManager.isRoleHeld("android.app.role.HOME");
                mainActivity2.homeRoleHeld.setValue(Boolean.valueOf(z));
                break;
            case 2:
                MainActivity mainActivity3 = this.activity;
                int i3 = MainActivity.DEFAULT_TAB;
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "result");
                Intent intent = ((androidx.activity.result.ActivityResult) obj).getData();
                // Both a missing extra and a null data intent fall back to pendingWidgetId; for
                // example, pendingWidgetId 12 with no data gives id 12.
                int intExtra = intent != null ? intent.getIntExtra("appWidgetId", mainActivity3.pendingWidgetId) : mainActivity3.pendingWidgetId;
                // Only a successful result with a positive id keeps the widget; a
                // failed result with a positive id is deleted below.
                if (((androidx.activity.result.ActivityResult) obj).getResultCode() == Activity.RESULT_OK && intExtra > 0) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mainActivity3);
                    AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(intExtra);
                    // With no provider info, or a provider that has no configure activity, the id
                    // is handed straight to a new CharUtils job.
                    ComponentName componentName = appWidgetInfo != null ? appWidgetInfo.configure : null;
                    if (componentName == null) {
                        HomeViewModel homeViewModel = mainActivity3.getHomeViewModel();
                        // Without a HomeViewModel the id is neither added nor deleted, and
                        // pendingWidgetId is still reset below.
                        if (homeViewModel != null) {
                            u2.x_2.q(androidx.lifecycle.K_2.h(homeViewModel), null, 0, new CharUtils(homeViewModel, intExtra, null), 3);
                        }
                    } else {
                        // Stored again so that the configure reply can fall back to it if its data
                        // lacks the extra.
                        mainActivity3.pendingWidgetId = intExtra;
                        Intent intent2 = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE");
                        intent2.setComponent(componentName);
                        intent2.putExtra("appWidgetId", intExtra);
                        Object createFailure;
                        try {
                            e.h_2 resultLauncher = mainActivity3.widgetConfigureLauncher;
                            if (resultLauncher == null) {
                                k2.h_2.h("widgetConfigureLauncher");
                                throw null;
                            }
                            resultLauncher.V(intent2);
                            createFailure = W1.o_2.a;
                        } catch (Throwable th) {
                            createFailure = a.a_2.C(th);
                        }
                        // If launching the configure activity threw, the id is deleted and
                        // pendingWidgetId is cleared right away.
                        if (W1.k_2.a(createFailure) != null) {
                            ((AppWidgetHost) mainActivity3.appWidgetHost.getValue()).deleteAppWidgetId(intExtra);
                            mainActivity3.pendingWidgetId = -1;
                            break;
                        }
                        // The stored id stays set as the fallback for the configure reply.
                        break;
                    }
                } else if (intExtra > 0) {
                    ((AppWidgetHost) mainActivity3.appWidgetHost.getValue()).deleteAppWidgetId(intExtra);
                }
                mainActivity3.pendingWidgetId = -1;
                break;
            default:
                MainActivity mainActivity4 = this.activity;
                int i4 = MainActivity.DEFAULT_TAB;
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "result");
                Intent intent3 = ((androidx.activity.result.ActivityResult) obj).getData();
                int intExtra2 = intent3 != null ? intent3.getIntExtra("appWidgetId", mainActivity4.pendingWidgetId) : mainActivity4.pendingWidgetId;
                // Same rule as the picker reply: RESULT_OK with a positive id adds the widget, any
                // other result with a positive id deletes it, and ids of 0 or below, such as the
                // -1 left after a reset, are ignored.
                if (((androidx.activity.result.ActivityResult) obj).getResultCode() == Activity.RESULT_OK && intExtra2 > 0) {
                    HomeViewModel homeViewModel2 = mainActivity4.getHomeViewModel();
                    if (homeViewModel2 != null) {
                        u2.x_2.q(androidx.lifecycle.K_2.h(homeViewModel2), null, 0, new CharUtils(homeViewModel2, intExtra2, null), 3);
                    }
                } else if (intExtra2 > 0) {
                    ((AppWidgetHost) mainActivity4.appWidgetHost.getValue()).deleteAppWidgetId(intExtra2);
                }
                // Reset after every configure reply, successful or not, so a later reply cannot
                // fall back to this id.
                mainActivity4.pendingWidgetId = -1;
                break;
        }
    }
}
