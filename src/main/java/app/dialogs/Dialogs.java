package app.dialogs;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;

import app.catalog.AppInfo;
import app.launcher2.UiHelpers;

/**
 * The dialogs and activity-result helpers LauncherComposables calls: appActionsDialog is the app
 * menu (UiHelpers.AppActionsDialog: pin or unpin, app info), rememberResultLauncher the library's
 * rememberLauncherForActivityResult, strictnessEquals LineBreak.Strictness equality.
 */
public final class Dialogs {
    public static void appActionsDialog(AppInfo app, boolean pinned, j2.a_2 onTogglePin, j2.a_2 onAppInfo, j2.a_2 onDismiss, E.p_2 composer, int changed) { UiHelpers.AppActionsDialog(app, pinned, (kotlin.jvm.functions.Function0) onTogglePin, (kotlin.jvm.functions.Function0) onAppInfo, (kotlin.jvm.functions.Function0) onDismiss, composer, changed); }

    public static c.i_2 rememberResultLauncher(ActivityResultContract contract, j2.c_2 onResult, E.p_2 composer, int changed) { return new c.i_2(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) onResult, composer, changed)); }

    public static boolean strictnessEquals(int first, int second) { return first == second; }
}
