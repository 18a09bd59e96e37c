/*
 * Map contract paired with MutableMap; asMutable goes the other way.
 */
package collect;

import java.util.Map;

public interface ReadOnlyMap extends Map,
        l2.e_2 {
    MutableMap asMutable();
}
