/*
 * Forwards every MutableInteractionSource call to a library-made source, so this Java class can
 * stand wherever Compose expects one.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** androidx.compose.foundation.interaction.MutableInteractionSource (the library's own, made by MutableInteractionSource()) under a spelled-out name. */
public final class MutableInteractionSource implements androidx.compose.foundation.interaction.MutableInteractionSource {
    /**
     * Each instance creates its own source, so two wrappers never share interactions.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource real = InteractionSourceKt.MutableInteractionSource();

    /**
     * Collectors see only the interactions emitted through this instance.
     */
    @Override public Flow<Interaction> getInteractions() { return real.getInteractions(); }
    /**
     * Suspends through the given continuation and may return the suspension marker instead of a
     * result.
     */
    @Override public Object emit(Interaction interaction, Continuation continuation) { return real.emit(interaction, continuation); }
    @Override public boolean tryEmit(Interaction interaction) { return real.tryEmit(interaction); }
}
