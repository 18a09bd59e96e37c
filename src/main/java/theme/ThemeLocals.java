package theme;

/** The composition local EinkTheme.ProvideTheme fills with the colours (EinkColors): localColors = app.theme.ThemeLocals.colors. */
public final class ThemeLocals {
    public static final E.Y0_2 localColors = app.theme.ThemeLocals.colors;
}
