/*
 * Mutable record of an element path, a children map and a text node count, compared and hashed by
 * all three fields. The map starts empty and can only be filled through its public field, so
 * filling it or changing textNodes changes the hash.
 */
package app.reader;

import java.util.HashMap;
import java.util.Map;

import k2.h_2;

public final class DomElement {
    public final String path;
    public final Map children;
    public int textNodes;

    public DomElement(String path) {
        HashMap children = new HashMap<>();
        h_2.e(path, "path");
        this.path = path;
        this.children = children;
        this.textNodes = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DomElement)) {
            return false;
        } else {
            DomElement other = (DomElement)obj;
            if (!h_2.a(this.path, other.path)) {
                return false;
            } else if (!h_2.a(this.children, other.children)) {
                return false;
            } else {
                return this.textNodes == other.textNodes;
            }
        }
    }

    public final int hashCode() {
        // With a path hash of 7, an empty map (hash 0) and 3 text nodes, this gives (7·31 + 0)·31
        // + 3 = 6730.
        return (this.path.hashCode() * 31 + this.children.hashCode()) * 31 + Integer.hashCode(this.textNodes);
    }

    public final String toString() {
        return "Element(path=" + this.path + ", children=" + this.children + ", textNodes=" + this.textNodes + ")";
    }
}
