package app.reader;

/**
 * One table-of-contents line: the spine chapter it opens, its nesting depth, its label and the
 * fragment inside the chapter ("" when the link has none).
 */
public final class TocEntry {
    public final int chapterIndex;
    public final int depth;
    public final String title;
    public final String fragment;

    public TocEntry(int chapterIndex, int depth, String title, String fragment) {
        this.chapterIndex = chapterIndex;
        this.depth = depth;
        this.title = title;
        this.fragment = fragment;
    }

    // Where the contents list places the entry: its spine chapter.
    public int getPosition() { return chapterIndex; }
}
