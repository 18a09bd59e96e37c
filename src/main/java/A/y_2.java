package A;

import java.util.List;

/**
 * The key lambda LazyListScope.items(list, key) builds over a list: index to key(items[index]).
 * Every kind (11, 12) is that lambda over its own list.
 */
public final class y_2 implements j2.c_2 {
    public final j2.c_2 key;
    public final int kind;
    public final List items;

    public y_2(j2.c_2 key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object o(Object index) {
        return this.key.o(this.items.get(((Number) index).intValue()));
    }
}
