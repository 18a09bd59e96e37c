package widgets;

import app.compose.Composer;
import app.ui2.BookUiKt;
import graphics.ColorHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.FontWeight;
import ui.Modifier;

/** Restart block of BookUiKt.bodyText: calls it again with the same arguments. */
public final class TextRestart implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int fontSize;
    public final FontWeight fontWeight;
    public final boolean muted;
    public final int maxLines;
    public final ColorHolder color;
    public final int changed;
    public final int defaults;

    public TextRestart(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.muted = muted;
        this.maxLines = maxLines;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        BookUiKt.bodyText(this.text, this.modifier, this.fontSize, this.fontWeight, this.muted, this.maxLines, this.color, (Composer) composer,
                E.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
