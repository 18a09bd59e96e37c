package n;

import app.ui2.BookUiKt;

// The app's text composable under R8's holder name: b is BookUiKt.bodyText.
public final class u_2 {
    public static void b(String text, Object modifier, int fontSize, Object fontWeight, boolean muted, int maxLines, Object color, E.p_2 composer, int changed, int defaults) { app.widgets.Widgets.label(text, modifier, fontSize, fontWeight, muted, maxLines, color, composer, changed, defaults); }
}
