package app.loader;

/** The content-type lambda of a lazy items(list) call under the name ScrollListBuilder uses: ContentTypeLambda. */
public final class ListLambda extends app.opds.ui.ContentTypeLambda {
    public ListLambda(int kind, java.util.List items) { super(kind, items); }
}
