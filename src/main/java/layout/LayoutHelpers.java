package layout;

/** Merged compose.foundation.layout facades under a spelled-out holder: spacer is Spacer, asPadding asPaddingValues (see r.c_2). */
public abstract class LayoutHelpers {
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { r.c_2.b(composer, modifier); }
    public static r.F_2 asPadding(androidx.compose.foundation.layout.WindowInsets insets, androidx.compose.runtime.Composer composer) { return r.c_2.c(insets, composer); }
}
