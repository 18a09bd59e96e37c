/*
 * Holds a book position as five final values set once: an entry path, a fragment, a chapter
 * number, an offset and a length; only path goes through h_2.e.
 */
package app.reader;

import k2.h_2;

public final class ChapterLocation {
    public final String path;
    public final String fragment;
    public final int chapter;
    public final int offset;
    public final int length;

    public ChapterLocation(String path, String fragment, int chapter, int offset, int length) {
        h_2.e(path, "path");
        this.path = path;
        this.fragment = fragment;
        this.chapter = chapter;
        this.offset = offset;
        this.length = length;
    }
}
