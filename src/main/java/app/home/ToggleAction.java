/*
 * Restartable composable wrapper that calls BookCoverItem again with the captured book, enabled
 * flag and callbacks. The Integer argument's value is ignored. The changed value comes from the
 * captured flags with bit 0 set, passed through updateChangedFlags.
 */
package app.home;

import app.catalog.Book;
import app.catalog.ui.ComposeHelpersKt;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleAction implements Function2 {
    public final Book path;
    public final boolean enabled;
    public final HomeCallbacks host;
    public final int flags;

    public ToggleAction(Book path, boolean enabled, HomeCallbacks host, int flags) {
        this.path = path;
        this.enabled = enabled;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // For example, flags 4 becomes 5 before updateChangedFlags.
        int updatedFlags = flags | 1;
        int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
        ComposeHelpersKt.BookCoverItem(path, enabled, host, composer, changed);
        return Unit.INSTANCE;
    }
}
