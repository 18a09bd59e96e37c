/*
 * Mutable List view over a Compose SnapshotStateList; AbstractList builds iteration, add(element),
 * indexOf and the rest from these six methods, so every read and change reaches the snapshot list.
 */
package O;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.AbstractList;

/** androidx.compose.runtime.snapshots.SnapshotStateList (final) under its R8 name: a List handing on to one. */
public class u_2 extends AbstractList {
    public final SnapshotStateList real;

    /**
     * Starts with a fresh, empty snapshot list.
     */
    public u_2() { this(new SnapshotStateList()); }

    public u_2(SnapshotStateList real) { this.real = real; }

    @Override public Object get(int index) { return real.get(index); }
    @Override public int size() { return real.size(); }
    @Override public Object set(int index, Object element) { return real.set(index, element); }
    @Override public void add(int index, Object element) { real.add(index, element); }
    @Override public Object remove(int index) { return real.remove(index); }
    @Override public void clear() { real.clear(); }
}
