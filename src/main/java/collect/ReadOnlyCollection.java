/*
 * Interface joining BaseCollection and java.util.Collection, declaring no members of its own.
 */
package collect;

import java.util.Collection;

public interface ReadOnlyCollection extends BaseCollection, Collection,
        l2.a_2 {
}
