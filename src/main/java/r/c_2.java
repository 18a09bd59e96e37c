/*
 * Static helpers over foundation layout calls. Each incoming Modifier is passed through
 * Q.o_2.unwrap before it reaches the library. The returned modifier or padding is then handed to
 * Q.o_2.wrap or to an F_2.
 */
package r;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** R8-merged holder of compose.foundation.layout file facades under its R8 name: b Spacer, c asPaddingValues (as r.F_2), a BoxWithConstraints. */
public abstract class c_2 {
    /**
     * Converts the insets with a changed mask of 0, so the runtime compares the insets argument
     * itself.
     */
    public static F_2 c(WindowInsets insets, Composer composer) { return new F_2(WindowInsetsKt.asPaddingValues(insets, composer, 0)); }
    /**
     * A null alignment becomes TopStart, which is BoxWithConstraints' usual content alignment.
     */
    public static void a(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed) { BoxWithConstraintsKt.BoxWithConstraints(Q.o_2.unwrap(modifier), alignment == null ? Alignment.Companion.getTopStart() : alignment, propagateMinConstraints, content, composer, changed, 0); }
    /**
     * Draws an empty Spacer whose size comes only from the modifier.
     */
    public static void b(Composer composer, Modifier modifier) { SpacerKt.Spacer(Q.o_2.unwrap(modifier), composer, 0); }
    /**
     * Adds IME padding after the unwrapped modifier's own elements.
     */
    public static Q.o_2 f(Modifier modifier) { return Q.o_2.wrap(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(Q.o_2.unwrap(modifier))); }
}
