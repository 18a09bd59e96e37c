package app.media;

/**
 * Gives the drawable shown for an image of a chapter, from its src (or href) and alt text.
 */
public interface ImageGetter {
    Object getDrawable(String source, String alt);
}
