/*
 * A static holder that Java code calls. Most methods forward their arguments unchanged to a Kotlin
 * library function or to the HomeScreens and LauncherScreensKt composables. onItemSelected puts
 * the steps of choosing an app in a fixed order. AppListScreen wraps SearchScreen and stores a
 * ContentWrapper built from the same arguments.
 */
package app.launcher;

// kotlin.io.CloseableKt.closeFinally, merged by R8 into this holder; ActionRow hands on to LauncherScreensKt
public final class LauncherScreens {
    /**
     * If cause is null, the closeable is simply closed. Otherwise a failure while closing is added
     * to cause as a suppressed exception, so the first error is not replaced.
     */
    public static void closeSafely(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    /**
     * Kotlin's lazy without a mode is the synchronized one, so the initializer runs once even when
     * several threads ask for the value.
     */
    public static kotlin.Lazy createLazy(kotlin.jvm.functions.Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static void ActionRow(String label, String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder, boolean password, androidx.compose.runtime.Composer composer, int changed, int defaults) { LauncherScreensKt.ActionRow(label, value, onValueChange, placeholder, password, composer, changed, defaults); }
    /**
     * The result is compared with PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkPermissionCompat(android.content.Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }

    /** A search result chosen (tapped, the IME action, or the only match): hides the keyboard, launches the app, then onDone closes the search. */
    public static void onItemSelected(p0.J0_2 keyboard, j2.e_2 onLaunch, j2.a_2 onDone, app.catalog.AppInfo app) {
        // A null keyboard means there is no controller to hide, so the method goes straight to the
        // launch.
        if (keyboard != null) {
            ((p0.l0_2) keyboard).a();
        }
        // The launch takes both the package and the activity name, so an app with several launcher
        // activities opens the one that was listed.
        onLaunch.k(app.packageName, app.activityName);
        // onDone runs only after onLaunch returns, so the search closes after the launch request.
        onDone.c();
    }
    public static void HomeScreen(app.home2.HomeViewModel viewModel, int intentCount, boolean homeRoleHeld, kotlin.jvm.functions.Function0 requestHomeRole, kotlin.jvm.functions.Function0 pickWidget, androidx.compose.runtime.Composer composer, int changed) { HomeScreens.HomeScreen(viewModel, intentCount, homeRoleHeld, requestHomeRole, pickWidget, composer, changed); }
    public static void ServerEditForm(app.catalog.OpdsServer server, boolean saved, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function0 onCancel, androidx.compose.runtime.Composer composer, int changed) { LauncherScreensKt.ServerEditForm(server, saved, onSave, onDelete, onCancel, composer, changed); }
    /**
     * The lowercase name calls HomeScreen with the same arguments.
     */
    public static void homeScreen(app.home2.HomeViewModel viewModel, int intentCount, boolean homeRoleHeld, kotlin.jvm.functions.Function0 requestHomeRole, kotlin.jvm.functions.Function0 pickWidget, androidx.compose.runtime.Composer composer, int changed) { HomeScreen(viewModel, intentCount, homeRoleHeld, requestHomeRole, pickWidget, composer, changed); }

    /** Screen.SEARCH: HomeScreens.SearchScreen in a restart group that ContentWrapper restarts with the same arguments. */
    public static void AppListScreen(java.util.List apps, app.opds.LauncherSettings settings, boolean autoOpen, j2.e_2 onLaunch, j2.a_2 onClose, java.util.List targets, j2.c_2 onOpenTarget, E.p_2 composer, int changed) {
        composer.W(-1906226570);
        // Here changed goes to SearchScreen as 0, while the caller's own changed value is the one
        // kept in the ContentWrapper below.
        HomeScreens.SearchScreen(apps, settings, autoOpen, onLaunch, onClose, targets, onOpenTarget, composer, 0);
        E.u0_2 scope = composer.t();
        // With no scope nothing is stored, and the arguments are not kept for a later call.
        if (scope != null) {
            scope.d = new app.search.ContentWrapper(apps, settings, autoOpen, onLaunch, onClose, targets, onOpenTarget, changed);
        }
    }
}
