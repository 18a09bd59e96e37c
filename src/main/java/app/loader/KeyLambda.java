package app.loader;

import java.util.List;

/**
 * The key lambda LazyListScope.items(list, key) builds over a list: index to key(items[index]).
 * Every kind is that lambda over its own list. app.lists.KeySelector, A.y_2 and support.KeyedListLambda are the same lambda under other names.
 */
public class KeyLambda implements j2.c_2 {
    public final kotlin.jvm.functions.Function1 key;
    public final int kind;
    public final List items;

    public KeyLambda(kotlin.jvm.functions.Function1 key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object o(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
