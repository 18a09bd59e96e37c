/*
 * Static helpers for Box: one looks up the box measure policy, the other draws a Box with no
 * content. Modifiers pass through Q.o_2.unwrap first.
 */
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** androidx.compose.foundation.layout.BoxKt under its R8 name: d maybeCachedBoxMeasurePolicy, a the empty Box. */
public abstract class n_2 {
    /**
     * Gets the library's box measure policy for this alignment and flag, and holds it in a P_2.
     */
    public static P_2 d(Alignment alignment, boolean propagateMinConstraints) { return new P_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)); }
    /**
     * The changed mask is passed on unchanged from the caller.
     */
    public static void a(Modifier modifier, Composer composer, int changed) { BoxKt.Box(Q.o_2.unwrap(modifier), composer, changed); }
}
