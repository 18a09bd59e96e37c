package O;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.AbstractMap;
import java.util.Set;

/** androidx.compose.runtime.snapshots.SnapshotStateMap (final) under its R8 name: a Map handing on to one; e is its entry set. */
public final class x_2 extends AbstractMap {
    public final SnapshotStateMap real;
    public final Set e;

    public x_2() { this(new SnapshotStateMap()); }

    public x_2(SnapshotStateMap real) { this.real = real; this.e = real.entrySet(); }

    @Override public Set entrySet() { return e; }
    @Override public Object put(Object key, Object value) { return real.put(key, value); }
    @Override public Object get(Object key) { return real.get(key); }
    @Override public Object remove(Object key) { return real.remove(key); }
}
