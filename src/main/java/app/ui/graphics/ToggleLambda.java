/*
 * Holds the arguments of one BookUiKt.statusBar call, namely two strings, a color int, six
 * booleans, a click callback and an o_2, and repeats that call whenever invoked with a composer.
 */
package app.ui.graphics;

import E.d_2;
import E.p_2;
import Q.o_2;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int color;
    public final boolean enabled;
    public final boolean checked;
    public final boolean pressed;
    public final boolean focused;
    public final boolean hovered;
    public final boolean selected;
    public final Function0 onClick;
    public final o_2 icon;
    public final int changed; // $changed
    public final int changed1; // $changed1

    /**
     * The six booleans are positional and share one type, so two swapped at a call site still
     * compile.
     */
    public ToggleLambda(String title, String subtitle, int color, boolean enabled, boolean checked,
            boolean pressed, boolean focused, boolean hovered, boolean selected, Function0 onClick, o_2 icon,
            int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.pressed = pressed;
        this.focused = focused;
        this.hovered = hovered;
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        app.compose.Composer composer = (app.compose.Composer) composerObj;
        ((Number) changedObj).intValue();
        // Unlike the other wrappers, both masks pass through updateChangedFlags here, but only
        // changed gets its lowest bit set. The eleven captured values keep constructor order.
        BookUiKt.statusBar(this.title, this.subtitle, this.color, this.enabled, this.checked,
                this.pressed, this.focused, this.hovered, this.selected, this.onClick, this.icon,
                composer, d_2.updateChangedFlags(this.changed | 1),
                d_2.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
