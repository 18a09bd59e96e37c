package app.theme;

/**
 * The launcher screens' colours under the names they read: accent (fills and text on the page),
 * content (what stands on an accent fill) and outline. EinkColors is the palette that carries them.
 */
public abstract class ThemeColors {
    public final long accent;
    public final long content;
    public final long outline;

    public ThemeColors(long accent, long content, long outline) {
        this.accent = accent;
        this.content = content;
        this.outline = outline;
    }
}
