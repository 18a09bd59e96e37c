package window;

// androidx.compose.ui.window's PopupLayout as DisposeAction kind 2 reads it (R8 merged; the library keeps its own).
public class PopupLayout extends android.widget.FrameLayout {
    public platform.ViewComposition composition;
    public final android.view.WindowManager windowManager;

    public PopupLayout(android.content.Context context) { super(context); windowManager = (android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE); }
}
