package app.reader;

/**
 * What the CSS pass needs to know about the page: the base font size in pixels, the text width,
 * the line height and the colours used for borders and dark backgrounds.
 */
public final class RenderContext {
    public final float baseFontSize;
    public final int containerWidth;
    public final int lineHeight;
    public final int borderColor;
    public final int fillColor;

    public RenderContext(float baseFontSize, int containerWidth, int lineHeight, int borderColor, int fillColor) {
        this.baseFontSize = baseFontSize;
        this.containerWidth = containerWidth;
        this.lineHeight = lineHeight;
        this.borderColor = borderColor;
        this.fillColor = fillColor;
    }
}
