package app.sorting;

import app.catalog.AppInfo;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders by kind: 1 (launcher apps) and 2 (EPUB viewer apps) by label ignoring case, 3 book files
 * newest first, 4 (Kindle id, last change) pairs newest first.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
            case 2:
                return String.CASE_INSENSITIVE_ORDER.compare(((AppInfo) obj).label, ((AppInfo) obj2).label);
            case 3:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            default:
                return Long.compare((Long) ((Pair) obj2).getSecond(), (Long) ((Pair) obj).getSecond());
        }
    }
}
