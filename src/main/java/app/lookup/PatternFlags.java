package app.lookup;

import app.catalog.NavTarget;

/**
 * Companion of the setting enums (R8 merged them into one class): find looks a NavTarget up by
 * its stored key.
 */
public final class PatternFlags {
    public static NavTarget find(String key) {
        return NavTarget.fromKey(key);
    }
}
