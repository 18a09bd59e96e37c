package p0;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.platform.ComposeView under its R8 name. ComposeView is final, so this is
 * the same view written on AbstractComposeView: setContent stores the content and composes it
 * once the view is attached.
 */
public class j0_2 extends AbstractComposeView {
    private final MutableState content = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private boolean shouldCreateComposition;

    public j0_2(Context context) { super(context, null, 0); }

    @Override protected boolean getShouldCreateCompositionOnAttachedToWindow() { return shouldCreateComposition; }

    @Override public void Content(Composer composer, int changed) {
        Function2 body = (Function2) content.getValue();
        if (body != null) body.invoke(composer, 0);
    }

    public final void setContent(Function2 body) {
        shouldCreateComposition = true;
        content.setValue(body);
        if (isAttachedToWindow()) createComposition();
    }
}
