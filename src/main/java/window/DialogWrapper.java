package window;

// androidx.compose.ui.window's DialogWrapper as DisposeAction kind 1 reads it (R8 merged; the library keeps its own).
public class DialogWrapper extends android.app.Dialog {
    public final DialogLayout dialogLayout;

    public DialogWrapper(android.content.Context context) { super(context); dialogLayout = new DialogLayout(context); }
}
