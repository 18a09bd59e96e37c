package Q;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** androidx.compose.ui.ComposedModifierKt under its R8 name: d is materializeModifier. */
public abstract class a_2 {
    public static o_2 d(Composer composer, Modifier modifier) { return o_2.wrap(ComposedModifierKt.materializeModifier(composer, o_2.unwrap(modifier))); }
}
