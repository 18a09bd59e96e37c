/*
 * Holds the arguments of one BookUiKt.bodyText call and repeats the call whenever invoked with a
 * composer. Nothing is checked here, so maxLines, minLines and singleLine reach bodyText exactly
 * as given to the constructor.
 */
package app.ui.graphics;

import C0.m_2;
import E.d_2;
import E.p_2;
import Q.o_2;
import X.r_2;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final o_2 modifier;
    public final int maxLines;
    public final m_2 textStyle;
    public final boolean singleLine;
    public final int minLines;
    public final graphics.ColorHolder keyboardOptions;
    public final int changed; // $changed
    public final int changed1; // $changed1

    public TextFieldLambda(String text, o_2 modifier, int maxLines, m_2 textStyle, boolean singleLine, int minLines, graphics.ColorHolder keyboardOptions, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.Composer composer = (app.compose.Composer) obj;
        ((Number)obj2).intValue();
        // The composer follows the seven captured values. After it come changed, with its lowest
        // bit set via updateChangedFlags, and the raw changed1.
        BookUiKt.bodyText(this.text, this.modifier, this.maxLines, this.textStyle, this.singleLine, this.minLines, this.keyboardOptions, composer, d_2.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
