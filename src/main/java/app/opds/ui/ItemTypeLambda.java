package app.opds.ui;

/** The contentType lambda of a lazy items(list) call under the name the stats and OPDS lists use: support.ListLambda. */
public final class ItemTypeLambda extends support.ListLambda {
    public ItemTypeLambda(int i, java.util.List list) { super(i, list); }
}
