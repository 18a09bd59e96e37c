package app.loader;

import java.util.HashMap;

/**
 * Mutable state shared by two walks: the XHTML path of an open element (its path, per-name child
 * counts and text-node count) and an open dictzip file (the file, its chunk offsets and chunk size).
 */
public final class PathTracker {
    public Object path;
    public Object childCounts;
    public int textIndex;
    public Object file;
    public Object offsets;
    public int chunkSize;

    public PathTracker() {
    }

    public PathTracker(String path) {
        this.path = path;
        this.childCounts = new HashMap();
    }
}
