package app.reader;

/**
 * The page a chapter is laid out for: text area size, text size and colour, night mode, the width
 * of a space and the line height.
 */
public final class RenderParams {
    public final int textWidth;
    public final int textHeight;
    public final float textSize;
    public final int color;
    public final boolean nightMode;
    public final float spaceWidth;
    public final int lineHeight;

    public RenderParams(int textWidth, int textHeight, float textSize, int color, boolean nightMode, float spaceWidth, int lineHeight) {
        this.textWidth = textWidth;
        this.textHeight = textHeight;
        this.textSize = textSize;
        this.color = color;
        this.nightMode = nightMode;
        this.spaceWidth = spaceWidth;
        this.lineHeight = lineHeight;
    }
}
