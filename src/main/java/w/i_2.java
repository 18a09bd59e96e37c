package w;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// androidx.compose.foundation.text.BasicTextFieldKt: a is BasicTextField(String value, ...); a set bit of defaults (8 enabled, 16 readOnly) keeps that default; the style (x0.F_2) and brush (X.L_2) are unwrapped.
public final class i_2 {
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, x0.F_2 textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Function1 onTextLayout, Object interactionSource, X.L_2 cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, Q.o_2.unwrap(modifier), (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly, textStyle.real, null, null, singleLine, maxLines, minLines, null, null, null, cursorBrush.real, decorationBox, composer, 0, 0, 64 | 128 | 2048 | 4096 | 8192 | (defaults & (512 | 1024)));
    }
}
