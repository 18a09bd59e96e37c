package app.layout;

/** SpacerKt.Spacer under a spelled-out holder (see r.c_2.b). */
public abstract class Gap {
    public static void place(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { r.c_2.b(composer, modifier); }
}
