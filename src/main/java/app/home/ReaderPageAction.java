/*
 * Restartable composable wrapper that calls one home screen composable again with the captured
 * owner state and callbacks. Mode 0 chooses HomeRecentBooks, 1 LibraryScreen, 2 ServerContent and
 * 3 SingleEntryContent. Modes 4 and 5 both choose EmptyShelfContent, and any other mode chooses
 * HomeContent. Every branch turns the captured flags into the changed value the same way.
 */
package app.home;

import app.catalog.ui.ComposeHelpersKt;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReaderPageAction implements Function2 {
    public final int mode;
    public final HomeUiState owner;
    public final HomeCallbacks source;
    public final int flags;

    public ReaderPageAction(HomeUiState owner, HomeCallbacks source, int flags, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) first;
                // Sets bit 0 on the captured flags, for example 6 becomes 7; updateChangedFlags
                // then produces the value passed as the changed argument.
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.HomeRecentBooks(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.LibraryScreen(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.ServerContent(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.SingleEntryContent(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.EmptyShelfContent(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                // Mode 5 does the same as mode 4.
                ComposeHelpersKt.EmptyShelfContent(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 5 draws HomeContent.
            default: {
                Composer composer = (Composer) first;
                int updatedFlags = flags | 1;
                ((Integer) second).intValue();
                int changed = ComposeUpdater.updateChangedFlags(updatedFlags);
                ComposeHelpersKt.HomeContent(owner, source, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
