package app.ui;

/** ComposedModifierKt.materializeModifier under a spelled-out holder (see modifier.ModifierFactory). */
public abstract class ModifierKt {
    public static Q.o_2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { return Q.a_2.d(composer, modifier); }
}
