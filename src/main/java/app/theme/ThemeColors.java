package app.theme;

/**
 * The launcher screens' colours under the names they read: accent (fills and text on the page),
 * content (what stands on an accent fill) and outline. EinkColors is the palette that carries them.
 * The accent is also the foreground, and the content the background, of theme.ThemeColors.
 */
public abstract class ThemeColors extends theme.ThemeColors {
    public final long content;
    public final long outline;

    public ThemeColors(long accent, long content, long outline) {
        super(accent, accent, content);
        this.content = content;
        this.outline = outline;
    }
}
