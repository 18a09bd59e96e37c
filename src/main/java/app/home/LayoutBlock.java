/*
 * Captures the arguments of one of two launcher composables so they can be re-run with a Composer.
 * The constructor that takes an ArrayList sets variant 0, which calls LauncherComposables.AppGrid;
 * the one that takes an AppInfo sets variant 1, which calls BookUiKt.appIcon. Both store into the
 * same fields, so options holds an a_2 in the first case and a LauncherSettings in the second.
 */
package app.home;

import app.catalog.AppInfo;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import app.ui2.BookUiKt;
import kotlin.Unit;
import functions.Function2;
import M.a_2;
import modifier.Modifier;

import java.util.ArrayList;

public final class LayoutBlock implements Function2 {
    public final int variant;
    public final Object content;
    public final Modifier modifier;
    public final float size;
    public final Object options;
    public final int changedFlags;

    /**
     * The constructors take their arguments in different orders: this one takes modifier second,
     * while the AppInfo one takes options second.
     */
    public LayoutBlock(ArrayList content, Modifier modifier, float size, a_2 options, int changedFlags) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    public LayoutBlock(AppInfo content, LauncherSettings options, float size, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.content = content;
        this.options = options;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                // Both branches set the lowest bit of changedFlags before
                // ComposeUpdater.updateChangedFlags, so a stored 2 is passed as 3.
                int flags = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                LauncherComposables.AppGrid((ArrayList) this.content, this.modifier, this.size, (a_2) this.options, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int flags2 = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                BookUiKt.appIcon((AppInfo) this.content, (LauncherSettings) this.options, this.size, this.modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
