/*
 * Implements a three-argument lambda that turns the captured enabled flag, title, semantics config
 * and back callback into a modifier, all inside one replaceable composer group. Each call reads
 * the override state from the LocalOverrideState composition local. An interaction source is
 * remembered only when that state is absent. Both values are then passed to a_2.b together with
 * the captured fields.
 */
package app.ui2;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.functions.Function0;
import app.functions.Function3;
import app.interaction.MutableInteractionSource;
import app.jvm.Lambda;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.semantics.SemanticsConfig;

public final class ToolbarContentLambda extends Lambda implements Function3 {
    public final boolean $enabled;
    public final String $title;
    public final SemanticsConfig $semanticsConfig;
    public final Function0 $onBack;

    /**
     * Arity 3 is passed to the Lambda base to match Function3; the four captured values are fixed
     * for the life of this instance.
     */
    public ToolbarContentLambda(boolean z, String str, SemanticsConfig semanticsConfig, Function0 function0) {
        super(3);
        this.$enabled = z;
        this.$title = str;
        this.$semanticsConfig = semanticsConfig;
        this.$onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableInteractionSource mutableInteractionSource;
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceableGroup(-756081143);
        OverrideState overrideState = (OverrideState) composer.consume(LocalOverrideState.INSTANCE);
        // With an override state present, no interaction source is created and null is passed on.
        // Each branch still opens and closes its own group, so the group structure stays balanced
        // whichever branch runs.
        if (overrideState != null) {
            composer.startReplaceableGroup(617140216);
            composer.endGroup(false);
            mutableInteractionSource = null;
        } else {
            composer.startReplaceableGroup(617248189);
            Object rememberedValue = composer.rememberedValue();
            // The first composition finds the EMPTY marker and stores a new source; later
            // recompositions at the same position get that same instance back, so it is never
            // recreated.
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            mutableInteractionSource = (MutableInteractionSource) rememberedValue;
            composer.endGroup(false);
        }
        Modifier modifier = androidx.compose.foundation.a_2.b(ModifierCompanion.Companion, mutableInteractionSource, overrideState, this.$enabled, this.$title, this.$semanticsConfig, this.$onBack);
        composer.endGroup(false);
        return modifier;
    }
}
