/*
 * Builds composed modifiers and materializes them, wrapping each result with Q.o_2.wrap.
 */
package ui;

/** androidx.compose.ui.ComposedModifierKt under a spelled-out holder: materialize is materializeModifier (see Q.a_2). */
public abstract class ModifierOps {
    public static Q.o_2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { return Q.a_2.d(composer, modifier); }

    /**
     * Unwraps the modifier and attaches factory through Compose's composed with no inspector info;
     * factory runs only when the modifier is materialized.
     */
    public static Q.o_2 composed(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) { return Q.o_2.wrap(androidx.compose.ui.ComposedModifierKt.composed(Q.o_2.unwrap(modifier), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory)); }
}
