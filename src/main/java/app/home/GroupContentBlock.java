/*
 * Holds every argument of one launcher app-drawer call, so the call can be re-run with only a
 * Composer. invoke passes the stored fields to LauncherComposables.AppDrawer in constructor order.
 * changedFlags gets its lowest bit set through ComposeUpdater.updateChangedFlags, and defaultFlags
 * is passed unchanged.
 */
package app.home;

import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import kotlin.Unit;
import functions.Function1;
import functions.Function2;
import modifier.Modifier;

import java.util.ArrayList;
import java.util.List;

public final class GroupContentBlock implements Function2 {

    /**
     * Kept as the concrete ArrayList type, which AppDrawer takes as its first argument.
     */
    public final ArrayList apps;

    public final List entries;

    public final LauncherSettings settings;

    public final Function2 onAppAction;

    public final Function1 onAppClick;

    public final Function1 onMenuClick;

    public final Modifier modifier;

    public final LayoutStyle layoutStyle;

    public final int changedFlags;

    /**
     * Passed to AppDrawer as its last argument without change, unlike changedFlags.
     */
    public final int defaultFlags;

    public GroupContentBlock(ArrayList apps, List entries, LauncherSettings settings, Function2 onAppAction, Function1 onAppClick, Function1 onMenuClick, Modifier modifier, LayoutStyle layoutStyle, int changedFlags, int defaultFlags) {
        this.apps = apps;
        this.entries = entries;
        this.settings = settings;
        this.onAppAction = onAppAction;
        this.onAppClick = onAppClick;
        this.onMenuClick = onMenuClick;
        this.modifier = modifier;
        this.layoutStyle = layoutStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Setting bit 0 means stored flags of 0 reach AppDrawer as the result of
        // updateChangedFlags(1).
        int flags = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
        LauncherComposables.AppDrawer(this.apps, this.entries, this.settings, this.onAppAction, this.onAppClick, this.onMenuClick, this.modifier, this.layoutStyle, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
