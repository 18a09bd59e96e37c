/*
 * Wraps one of three composable calls with its arguments so it can be run later as a two-argument
 * function of a composer and a changed value. The kind field picks the target. Kind 0 calls
 * UiHelpers.AppWidgetMenu and kind 1 calls LauncherComposables.AppRow, both with an AppInfo and
 * three no-argument callbacks. The OpdsServer constructor fixes kind 2, which reaches
 * ServerEditForm with two one-argument handlers. Each call passes the stored changed flags, with
 * bit 0 set, through ComposeUpdater.updateChangedFlags and returns Unit.
 */
package app.opds.ui;

import app.catalog.AppInfo;
import app.catalog.OpdsServer;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.LauncherScreens;
import app.launcher.ui.LauncherComposables;
import app.launcher2.UiHelpers;
import kotlin.Function;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ConfiguredAction implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final Function0 action;
    /**
     * Both handlers are typed as the common Function so that the two constructors can share the
     * fields. invoke casts them back to Function0 for kinds 0 and 1 and to Function1 in the
     * default branch, so a kind must match the constructor that filled them.
     */
    public final Function firstHandler;
    public final Function secondHandler;
    public final int changedFlags;

    /**
     * Any kind other than 0 or 1 falls to the default branch. That branch casts item to
     * OpdsServer, so it throws ClassCastException for an AppInfo.
     */
    public ConfiguredAction(AppInfo item, boolean flag, Function0 action, Function0 firstHandler, Function0 secondHandler, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.action = action;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changedFlags = changedFlags;
    }

    public ConfiguredAction(OpdsServer item, boolean flag, Function1 firstHandler, Function1 secondHandler, Function0 action, int changedFlags) {
        this.kind = 2;
        this.item = item;
        this.flag = flag;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                UiHelpers.AppWidgetMenu((AppInfo) this.item, this.flag, this.action, (Function0) this.firstHandler, (Function0) this.secondHandler, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                LauncherComposables.AppRow((AppInfo) this.item, this.flag, this.action, (Function0) this.firstHandler, (Function0) this.secondHandler, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                LauncherScreens.ServerEditForm((OpdsServer) this.item, this.flag, (Function1) this.firstHandler, (Function1) this.secondHandler, this.action, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
