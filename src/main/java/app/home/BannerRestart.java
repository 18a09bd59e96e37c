/*
 * Holds the banner's callbacks and changed flags so the banner can be composed again from its
 * restart block. Each invoke rebuilds it with the given composer wrapped as E.p_2.
 */
package app.home;

import app.launcher.ui.LauncherComposables;

import kotlin.jvm.functions.Function2;

/** Restart block of LauncherComposables.defaultLauncherBanner (kind 0): composes it again with the same callbacks. */
public final class BannerRestart implements Function2 {
    public final j2.a_2 onSet;
    public final j2.a_2 onDismiss;
    public final int changed;
    public final int kind;

    public BannerRestart(j2.a_2 onSet, j2.a_2 onDismiss, int changed, int kind) {
        this.onSet = onSet;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        // changed | 1 sets the lowest bit before E.d_2.U, so 6 goes in as 7.
        LauncherComposables.defaultLauncherBanner(this.onSet, this.onDismiss, E.p_2.wrap(composer), E.d_2.U(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
