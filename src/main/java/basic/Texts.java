/*
 * Passes every argument of text unchanged to B.d_2.a, so the parameter order here must match that
 * method exactly.
 */
package basic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** androidx.compose.material3.TextKt under a spelled-out holder: text is Text (see B.d_2.a). */
public abstract class Texts {
    /**
     * Styling arguments typed Object go on without casts. changed, changed1 and defaults are the
     * caller's change and default masks and must agree with which arguments it actually supplied.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        B.d_2.a(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
