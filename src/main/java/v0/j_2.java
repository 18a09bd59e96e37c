/*
 * Adds semantics properties to a modifier.
 */
package v0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

// androidx.compose.ui.semantics.SemanticsModifierKt: a is semantics(modifier, properties), not merging descendants.
public final class j_2 {
    /**
     * mergeDescendants is fixed to false, so children keep their own semantics nodes.
     */
    public static Q.o_2 a(Modifier modifier, Function1 properties) { return Q.o_2.wrap(SemanticsModifierKt.semantics(Q.o_2.unwrap(modifier), false, properties)); }
}
