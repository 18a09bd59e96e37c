/*
 * Adapts the stored row arguments to LauncherScreens.ActionRow, so that later calls draw the row
 * again with the same values.
 */
package app.opds.ui2;

import app.launcher.LauncherScreens;

public final class OpdsSettingsRow implements j2.e_2 {
    public final String title;
    public final String subtitle;
    public final j2.c_2 onClick;
    public final String icon;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public OpdsSettingsRow(String title, String subtitle, j2.c_2 onClick, String icon, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.icon = icon;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        // getClass() throws a NullPointerException when changed is null; the value is otherwise
        // unused.
        changed.getClass();
        // The saved changed flags are passed through E.d_2.U with bit 1 set, while the default
        // flags are passed on unchanged.
        int updatedFlags = E.d_2.U(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        LauncherScreens.ActionRow(this.title, this.subtitle, this.onClick, this.icon, this.enabled, (E.p_2) composer, updatedFlags, defaults);
        return W1.o_2.a;
    }
}
