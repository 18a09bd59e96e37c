/*
 * Mutable java.util.Map contract that also offers a ReadOnlyMap through asReadOnly.
 */
package collect;

import java.util.Map;

public interface MutableMap extends Map,
        l2.a_2 {
    ReadOnlyMap asReadOnly();
}
