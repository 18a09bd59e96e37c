package app.reader;

import app.loader.PathTracker;

/**
 * An element still open while a chapter is converted: its lower-case name, its index in the element
 * list, its XHTML path, where its text starts, whether it keeps whitespace, and for ol/ul the number
 * of list items seen so far.
 */
public final class OpenTag {
    public final String name;
    public final int elementIndex;
    public final PathTracker tracker;
    public final int startOffset;
    public final boolean preserve;
    public int childCount;

    public OpenTag(String name, int elementIndex, PathTracker tracker, int startOffset, boolean preserve) {
        this.name = name;
        this.elementIndex = elementIndex;
        this.tracker = tracker;
        this.startOffset = startOffset;
        this.preserve = preserve;
    }
}
