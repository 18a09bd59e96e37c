package components;

// Calls the composable UiHelpers.rememberCachedImage with an explicit composer (Kotlin can't).
public final class CachedImages {
    public static Object remember(String path, androidx.compose.runtime.Composer composer) { return app.launcher2.UiHelpers.rememberCachedImage(path, composer, 0); }
}
