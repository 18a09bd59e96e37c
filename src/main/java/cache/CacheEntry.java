package cache;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** One saveable-state holder entry: its key, its registry and whether it is saved on dispose. */
public final class CacheEntry {
    public final Object key;
    public final SaveableStateRegistry provider;
    public boolean dirty = true;

    public CacheEntry(Object key, SaveableStateRegistry provider) {
        this.key = key;
        this.provider = provider;
    }
}
