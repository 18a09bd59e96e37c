/*
 * Draws the icon named "pin" through a modifier built from helpers given 8 and 20, and skips
 * drawing when the low changed bits equal 2 and the composer is skipping.
 */
package app.opds.ui;

import base.Unit;
import app.compose.Composer;
import functions.Function2;
import icons.NamedIcons;
import ui.ModifierCompanion;

public final class PinLabelLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller, including PinComposables.
     */
    public static final PinLabelLambda INSTANCE = new PinLabelLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NamedIcons.icon("pin",
                    androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.a_2.c(ModifierCompanion.INSTANCE, 8), 20),
                    null, composer, 54, 4);
        }
        return Unit.INSTANCE;
    }
}
