package support;

/**
 * The contentType lambda of a lazy items(list) call under the name the settings lists use (7 sleep
 * screen modes, 8 home item rows, 9 device settings panels, 10 home themes): ContentTypeLambda.
 */
public class ListLambda extends app.opds.ui.ContentTypeLambda {
    public ListLambda(int kind, java.util.List items) { super(kind, items); }
}
