package app.reader;

/**
 * What the CSS pass needs to know about the page: the text width, the base font size in pixels,
 * the line height and the colours used for borders and dark backgrounds.
 */
public final class RenderContext {
    public final float baseFontSize;
    public final int containerWidth;
    public final int lineHeight;
    public final int borderColor;
    public final int fillColor;

    public RenderContext(int containerWidth, float baseFontSize, int lineHeight, int borderColor, int fillColor) {
        this.containerWidth = containerWidth;
        this.baseFontSize = baseFontSize;
        this.lineHeight = lineHeight;
        this.borderColor = borderColor;
        this.fillColor = fillColor;
    }
}
