package launcherui;

// LauncherComposables' home-item helpers under the holder name the settings lambdas call them by.
public final class HomeComposables {
    public static void selectionMark(int changed, androidx.compose.runtime.Composer composer, boolean selected) { app.launcher.ui.LauncherComposables.selectionMark(changed, composer, selected); }
    public static java.util.ArrayList orderEntries(java.util.List menu, java.util.ArrayList apps, app.opds.LauncherSettings settings) { return app.launcher.ui.LauncherComposables.orderMenuItems(menu, apps, settings); }
}
