/*
 * Captures appIconItem's arguments so that invoking this block with a composer repeats that one
 * call.
 */
package blocks;

import app.catalog.AppInfo;
import app.compose.Composer;
import app.opds.LauncherSettings;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

/** Restart block of BookUiKt.appIconItem: calls it again with the same arguments. */
public final class AppIconRestart implements Function2 {
    public final AppInfo app;
    public final LauncherSettings settings;
    public final float size;
    public final Modifier modifier;
    /**
     * Change mask of the original call, reused on every replay.
     */
    public final int changed;

    public AppIconRestart(AppInfo app, LauncherSettings settings, float size, Modifier modifier, int changed) {
        this.app = app;
        this.settings = settings;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        // Sets the lowest bit of the stored mask and passes it through E.d_2.U before the call.
        // For example, a stored 6 becomes 7. The other four arguments are the ones captured at
        // construction.
        BookUiKt.appIconItem(this.app, this.settings, this.size, this.modifier, (Composer) composer, E.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
