package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Saved states by key, and the entries still registered by key. */
public final class CacheMap {
    public final Map entries = new LinkedHashMap();
    public final Map pending = new LinkedHashMap();
}
