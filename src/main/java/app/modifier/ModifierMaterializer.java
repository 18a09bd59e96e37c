package app.modifier;

/** androidx.compose.ui.ComposedModifierKt under a spelled-out holder: materialize is materializeModifier (see Q.a_2). */
public abstract class ModifierMaterializer {
    public static Q.o_2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { return Q.a_2.d(composer, modifier); }
}
