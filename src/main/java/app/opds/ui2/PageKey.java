/*
 * Value pairing a required path with an optional search string, equal and hashed by both fields,
 * so keys built from the same two strings match.
 */
package app.opds.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PageKey {
    public final String path;
    public final String search;

    public PageKey(String path, String search) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.search = search;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageKey)) return false;

        PageKey other = (PageKey) o;
        String path = other.path;
        if (!Intrinsics.areEqual(this.path, path)) return false;
        if (!Intrinsics.areEqual(search, other.search)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For a null search the hash is just 31 times the path hash; path can't be null, since the
        // constructor checks it.
        int result = path.hashCode() * 31;
        String search = this.search;
        return result + (search == null ? 0 : search.hashCode());
    }

    @Override
    public final String toString() {
        return "Page(path=" + path + ", search=" + search + ")";
    }
}
