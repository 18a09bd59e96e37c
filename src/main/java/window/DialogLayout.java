package window;

// androidx.compose.ui.window's DialogLayout as DisposeAction kind 1 reads it (R8 merged; the library keeps its own).
public class DialogLayout extends android.widget.FrameLayout {
    public platform.ViewComposition composition;

    public DialogLayout(android.content.Context context) { super(context); }
}
