package widgets;

import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

/** Restart block of BookUiKt.clickableContainer: calls it again with the same arguments. */
public final class ClickableRestart implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 onLongClick;
    public final float cornerRadius;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ClickableRestart(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.cornerRadius = cornerRadius;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        BookUiKt.clickableContainer(this.onClick, this.modifier, this.onLongClick, this.cornerRadius, this.content, (Composer) composer,
                E.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
