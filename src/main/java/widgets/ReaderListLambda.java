package widgets;

/** The content-type lambda of the reader apps list (kind 7) under its own name: ContentTypeLambda. */
public final class ReaderListLambda extends app.opds.ui.ContentTypeLambda {
    public ReaderListLambda(int kind, java.util.List items) { super(kind, items); }
}
