package app.opds.ui;

import java.util.List;

/**
 * The content-type lambda that LazyListScope.items(list) builds around a list (R8 merged one per
 * caller, told apart by kind): it takes an index, looks the item up and gives no content type. The other
 * names the lists use for it (ItemTypeLambda, app.loader.ListLambda, support.ListLambda,
 * widgets.ReaderListLambda, DayItemTypeLambda) extend it.
 */
public class ContentTypeLambda implements j2.c_2 {
    public final int kind;
    public final List items;

    public ContentTypeLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object o(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
