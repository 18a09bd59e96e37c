package app.opds.ui;

import java.util.List;

/**
 * The content-type lambda LazyListScope.items(list) builds over a list with the default content
 * type: it reads items[index] and answers null. Every kind is that lambda over its own list.
 */
public final class ItemTypeLambda implements j2.c_2 {
    public final int kind;
    public final List items;

    public ItemTypeLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object o(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
