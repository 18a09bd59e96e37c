package c;

import app.launcher.ui.LauncherComposables;

import kotlin.jvm.functions.Function2;

/** Restart block of the back handler (LauncherComposables.backHandler): registers it again with the same values. */
public final class d_2 implements Function2 {
    public final boolean enabled;
    public final j2.a_2 onBack;
    public final int changed;
    public final int defaults;

    public d_2(boolean enabled, j2.a_2 onBack, int changed, int defaults) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        LauncherComposables.backHandler(this.enabled, this.onBack, E.p_2.wrap(composer), E.d_2.U(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
