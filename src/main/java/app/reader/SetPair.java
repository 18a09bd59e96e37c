/*
 * Pairs an insertion-ordered LinkedHashSet with a plain HashSet, both stored as passed in and not
 * copied.
 */
package app.reader;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class SetPair {
    public final LinkedHashSet ordered;
    public final HashSet unordered;

    public SetPair(LinkedHashSet linkedHashSet, HashSet hashSet) {
        this.ordered = linkedHashSet;
        this.unordered = hashSet;
    }
}
