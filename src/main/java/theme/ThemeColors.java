package theme;

/**
 * The colours the app/opds/ui lambdas read: foreground (text and fills on the page), background and
 * accent (the chosen tab, borders). app.theme.ThemeColors, and so EinkColors, carries them.
 */
public abstract class ThemeColors {
    public final long accent;
    public final long foreground;
    public final long background;

    public ThemeColors(long accent, long foreground, long background) {
        this.accent = accent;
        this.foreground = foreground;
        this.background = background;
    }
}
