/*
 * Forwards a string text field call to Compose's BasicTextField, unwrapping the app's modifier,
 * style, options, actions and cursor brush into their library values.
 */
package app.textfield;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// androidx.compose.foundation.text.BasicTextFieldKt under another R8 name: a is BasicTextField(String value, ...) as w.i_2.a, with the keyboard options (W_2) and actions (V_2) handed on.
public final class i_2 {
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, x0.F_2 textStyle, W_2 keyboardOptions, V_2 keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Function1 onTextLayout, Object interactionSource, X.L_2 cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        // Bit 8 of defaults forces enabled to true and bit 16 forces readOnly to false.
        // visualTransformation, onTextLayout and interactionSource are passed as null and the
        // changed flags as 0. The default mask always carries 2048, 4096 and 8192, and keeps only
        // bits 512 and 1024 of the caller's mask.
        BasicTextFieldKt.BasicTextField(value, onValueChange, Q.o_2.unwrap(modifier), (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly, textStyle.real, keyboardOptions.real, keyboardActions.real, singleLine, maxLines, minLines, null, null, null, cursorBrush.real, decorationBox, composer, 0, 0, 2048 | 4096 | 8192 | (defaults & (512 | 1024)));
    }
}
