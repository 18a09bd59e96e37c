package app.layout;

/** SpacerKt.Spacer under its file facade name (see layout.LayoutHelpers). */
public abstract class SpacerKt {
    public static void Spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { layout.LayoutHelpers.spacer(composer, modifier); }
}
