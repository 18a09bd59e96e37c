package app.opds.ui;

/** The content-type lambda of a lazy items(list) call under the name the stats, OPDS and search lists use: ContentTypeLambda. */
public final class ItemTypeLambda extends app.opds.ui.ContentTypeLambda {
    public ItemTypeLambda(int kind, java.util.List items) { super(kind, items); }
}
