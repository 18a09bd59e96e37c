/*
 * Draws one icon, named "check" or "pin" depending on `isCheck`, with the same modifier as the
 * plain pin label. It skips when the composer reports no change.
 */
package app.opds.ui;

import base.Unit;
import app.compose.Composer;
import functions.Function2;
import icons.NamedIcons;
import ui.ModifierCompanion;

public final class ToggleLabelLambda implements Function2 {
    /**
     * Chooses the icon: true gives "check", false gives "pin".
     */
    public final boolean isCheck;

    public ToggleLabelLambda(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the icon name varies; the size modifier and flags are the same for both states.
            String str = this.isCheck ? "check" : "pin";
            NamedIcons.icon(str,
                    androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.a_2.c(ModifierCompanion.INSTANCE, 8), 20),
                    null, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
