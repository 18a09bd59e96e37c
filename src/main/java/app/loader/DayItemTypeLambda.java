package app.loader;

/** The contentType lambda of a lazy items(list) call under the name the stats day list uses: support.ListLambda. */
public final class DayItemTypeLambda extends support.ListLambda {
    public DayItemTypeLambda(int i, java.util.List list) { super(i, list); }
}
