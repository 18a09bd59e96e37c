package app.theme;

import eink.EinkTheme;

/** The composition locals EinkTheme.ProvideTheme fills: colors (EinkColors) and dimens (Metrics). */
public final class ThemeLocals {
    public static final E.Y0_2 colors = EinkTheme.lightLocal;
    public static final E.Y0_2 dimens = EinkTheme.darkLocal;
}
