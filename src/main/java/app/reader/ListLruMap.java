/*
 * A LinkedHashMap meant for String keys and List values. The lookup overrides answer null, false
 * or the given default for any key that is not a String, without consulting the map, and
 * containsValue answers false for anything that is not a List. With accessOrder true, get moves an
 * entry to the end, so removeEldestEntry, checked after each insertion, evicts the least recently
 * used entry once the size passes 24.
 */
package app.reader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListLruMap extends LinkedHashMap {

    public ListLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            return (List) super.remove((String) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            return obj2 instanceof List ? super.remove((String) obj, (List) obj2) : false;
        }
        return false;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof List) {
            return super.containsValue((List) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            return (List) super.get((String) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-String key returns the default as given; with a String key, a non-null default
        // that is not a List fails the cast.
        if (obj instanceof String) {
            return (List) super.getOrDefault((String) obj, (List) obj2);
        }
        return obj2;
    }

    // Keeps at most 24 entries.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return super.size() > 24;
    }
}
