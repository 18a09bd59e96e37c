/*
 * Adapts a two-argument call into LauncherComposables.CheckBadge when mode is 0, or SectionDivider
 * for any other mode. Both get enabled and flags ORed with 1 through E.d_2.U.
 */
package app.settings;

import app.launcher.ui.LauncherComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconWrapper implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameters come as flags, mode, enabled, which is not the field order.
     */
    public IconWrapper(int i, int i2, boolean z) {
        this.mode = i2;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        E.p_2 composer = (E.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                LauncherComposables.CheckBadge(E.d_2.U(this.flags | 1), composer, this.enabled);
                return Unit.INSTANCE;
            default:
                LauncherComposables.SectionDivider(E.d_2.U(this.flags | 1), composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
