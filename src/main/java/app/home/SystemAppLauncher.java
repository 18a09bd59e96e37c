/*
 * Performs one of seven branches of system actions from a Context when invoked with no arguments,
 * chosen by variant. The actions are opening a calendar, requesting storage access, opening one of
 * two in-app activities, or opening home settings. The calendar and home-settings branches wrap
 * startActivity, so a failure leads to a fallback instead of an exception. Every branch returns
 * Unit.
 */
package app.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.widget.Toast;

import app.catalog.ui.ArrayUtils;
import app.launcher2.UiHelpers;
import app.update.AndroidUtils;
import com.garsavia.launcher.PermissionSetupActivity;
import com.garsavia.launcher.SyncAccountActivity;
import kotlin.Result.Failure;
import core.ResultUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class SystemAppLauncher implements Function0 {

    public final int variant;
    public final Context context;

    public SystemAppLauncher(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                Context context = this.context;
                PackageManager packageManager = context.getPackageManager();
                Object[] objArr = new Object[2];
                // Candidates are tried in list order: first the MAIN intent with the calendar
                // category, then a VIEW of the calendar provider's URI with "time" appended.
                objArr[0] = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR");
                objArr[1] = new Intent("android.intent.action.VIEW", CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build());
                Iterator it = ArrayUtils.asList(objArr).iterator();
                Unit unit = Unit.INSTANCE;
                // Launch the first intent that resolves to a real app and starts without error
                while (it.hasNext()) {
                    Object next = it.next();
                    Intent intent = (Intent) next;
                    // The flag is added to each candidate before it is resolved and started.
                    intent.addFlags(268435456);
                    ComponentName componentNameResolveActivity = intent.resolveActivity(packageManager);
                    // A throwing start is caught and turned into a Failure by
                    // UiHelpers.createFailure, so the loop moves on to the next candidate instead
                    // of propagating.
                    if (componentNameResolveActivity != null && !"android".equals(componentNameResolveActivity.getPackageName())) {
                        try {
                            context.startActivity(intent);
                            result = unit;
                        } catch (Throwable th) {
                            result = UiHelpers.createFailure(th);
                        }
                        if (!(result instanceof Failure)) {
                            return unit;
                        }
                    }
                }
                // Reached only when both candidates were skipped or failed to start.
                Toast.makeText(context, "No Default Calendar App Installed", 0).show();
                return unit;
            case 1:
                // Variants 1, 2 and 4 all make the same storage access request.
                AndroidUtils.requestStorageAccess(this.context);
                return Unit.INSTANCE;
            case 2:
                AndroidUtils.requestStorageAccess(this.context);
                return Unit.INSTANCE;
            case 3:
                Context context2 = this.context;
                // In variants 3 and 5, an exception from startActivity leaves invoke, because the
                // call is not wrapped.
                context2.startActivity(new Intent(context2, (Class<?>) SyncAccountActivity.class));
                return Unit.INSTANCE;
            case 4:
                AndroidUtils.requestStorageAccess(this.context);
                return Unit.INSTANCE;
            case 5:
                Context context3 = this.context;
                context3.startActivity(new Intent(context3, (Class<?>) PermissionSetupActivity.class));
                return Unit.INSTANCE;
            default:
                Unit unit2 = Unit.INSTANCE;
                Context context4 = this.context;
                try {
                    // Any variant above 5 or below 0 reaches this branch.
                    context4.startActivity(new Intent("android.settings.HOME_SETTINGS").addFlags(268435456));
                    result = unit2;
                } catch (Throwable th2) {
                    result = UiHelpers.createFailure(th2);
                }
                // Fall back to the general settings screen when the home settings can't be opened
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    // The fallback start is not wrapped, so if the general settings screen also
                    // cannot open, its exception leaves invoke.
                    context4.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                }
                return unit2;
        }
    }
}
