/*
 * Restartable composable wrapper that holds only flags: mode 0 draws SectionDivider and any other
 * mode draws LoadingPlaceholder. The Integer argument is unboxed but not used. The changed value
 * comes from the captured flags with bit 0 set, passed through updateChangedFlags.
 */
package app.home;

import app.catalog.ui.ComposeHelpersKt;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import kotlin.jvm.functions.Function2;
import app.launcher2.UiHelpers;
import kotlin.Unit;

public final class StateAction implements Function2 {
    public final int mode;
    public final int flags;

    public StateAction(int flags, int mode) {
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) first;
                // Setting bit 0 means a value such as 0 becomes 1 before conversion; the same step
                // is used in both branches.
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.SectionDivider(composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                UiHelpers.LoadingPlaceholder(composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
