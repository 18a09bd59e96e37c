/*
 * Immutable table-of-contents node that pairs a title and href with the caller's list of children,
 * stored without copying.
 */
package app.reader;

import java.util.ArrayList;

public final class TocNode {

    public final String title;

    public final String href;

    public final ArrayList children;

    public TocNode(String title, String href, ArrayList children) {
        this.title = title;
        this.href = href;
        this.children = children;
    }
}
