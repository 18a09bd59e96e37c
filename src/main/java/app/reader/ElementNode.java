package app.reader;

import java.util.List;

/**
 * An element of a chapter's body as the converter met it: tag, id, classes, inline style and the
 * index of its parent (-1 for the root), plus the range of rendered text it covers (-1 until known).
 */
public final class ElementNode {
    public final String tag;
    public final String id;
    public final List classes;
    public final String style;
    public final int parentIndex;
    public int textStart = -1;
    public int textEnd = -1;

    public ElementNode(String tag, String id, List classes, String style, int parentIndex) {
        this.tag = tag;
        this.id = id;
        this.classes = classes;
        this.style = style;
        this.parentIndex = parentIndex;
    }
}
