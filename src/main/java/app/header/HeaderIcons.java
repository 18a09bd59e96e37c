package app.header;

import app.ui2.BookUiKt;

// A composable singleton: the content of the icon picker's top-bar reset button (HeaderLambda kind 1), the word "Reset".
public final class HeaderIcons {
    public static final M.a_2 ACTION_ICON = new M.a_2(-1304431960, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> { BookUiKt.bodyText("Reset", null, 14, null, false, 0, null, (E.p_2) composer, 24966, 106); return kotlin.Unit.INSTANCE; }, false);
}
