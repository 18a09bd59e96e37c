package A;

import java.util.List;

/**
 * The key lambda LazyListScope.items(list, key) builds over a list: index to key(items[index]), as
 * app.loader.KeyLambda. Every kind (11, 12) is that lambda over its own list.
 */
public final class y_2 extends app.loader.KeyLambda {
    public y_2(j2.c_2 key, int kind, List items) {
        super(key, kind, items);
    }
}
