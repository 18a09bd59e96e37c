package widgets;

import androidx.compose.ui.graphics.painter.Painter;
import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

/**
 * Restart block of BookUiKt.painterIcon (made with a painter) or BookUiKt.iconButton (made with an
 * icon name and a click): calls it again with the same arguments.
 */
public final class IconRestart implements Function2 {
    public final Painter painter;
    public final String name;
    public final Function0 onClick;
    public final float size;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public IconRestart(Painter painter, String contentDescription, float size, Modifier modifier, int changed, int defaults) {
        this.painter = painter;
        this.name = contentDescription;
        this.onClick = null;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public IconRestart(String icon, Function0 onClick, Modifier modifier, float iconSize, int changed, int defaults) {
        this.painter = null;
        this.name = icon;
        this.onClick = onClick;
        this.size = iconSize;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        if (this.onClick != null) {
            BookUiKt.iconButton(this.name, this.onClick, this.modifier, this.size, (Composer) composer, E.d_2.U(this.changed | 1), this.defaults);
        } else {
            BookUiKt.painterIcon(this.painter, this.name, this.size, this.modifier, (Composer) composer, E.d_2.U(this.changed | 1), this.defaults);
        }
        return Unit.INSTANCE;
    }
}
