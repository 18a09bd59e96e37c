/*
 * Compose content lambdas for two hotspot button labels, chosen by variant. Variant 0 draws "Show
 * Wi-Fi QR code", and any other value draws "Close". Each call emits its body text unless the
 * changed flags and the composer allow skipping, in which case the previous output is kept.
 */
package transfer.hotspot;

import app.compose.Composer;

import app.ui2.BookUiKt;

import modifier.ModifierCompanion;

import kotlin.Unit;

import functions.Function2;

public final class HotspotButtons implements Function2 {
    public final int variant;
    public static final HotspotButtons SHOW_WIFI_QR = new HotspotButtons(0);
    public static final HotspotButtons CLOSE = new HotspotButtons(1);

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int i = this.variant;
        if (i == 0) {
            Composer composer = (Composer) composerValue;
            // Recompose unless nothing changed and the composer may skip
            if ((3 & ((Number) changedValue).intValue()) != 2 || !composer.skipping()) {
                BookUiKt.bodyText("Show Wi-Fi QR code", androidx.compose.foundation.layout.a_2.e(ModifierCompanion.INSTANCE, 0.0f, 12, 1), 16, null, false, 0, null, composer, 438, 120);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Every variant other than 0 ends up here and draws Close.
        Composer composer2 = (Composer) composerValue;
        // This uses the same skip rule as above. For example, changed 2 with a skipping composer
        // jumps to the group end, while changed 0 always draws.
        if ((3 & ((Number) changedValue).intValue()) != 2 || !composer2.skipping()) {
            BookUiKt.bodyText("Close", androidx.compose.foundation.layout.a_2.c(ModifierCompanion.INSTANCE, 16), 16, null, false, 0, null, composer2, 438, 120);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public HotspotButtons(int variant) {
        this.variant = variant;
    }
}
