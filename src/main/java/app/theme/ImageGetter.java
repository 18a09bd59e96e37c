/*
 * Holds the arguments of one EinkTheme.ProvideTheme call so the composition can rerun it as a
 * two-argument composable block.
 */
package app.theme;

import E.d_2;
import E.p_2;
import app.catalog.Appearance;
import eink.EinkTheme;
import eink.Metrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of EinkTheme.ProvideTheme (kind 1): runs it again with the arguments it was first
 * given, the lowest bit of changed set.
 */
public final class ImageGetter implements Function2 {
    public final Appearance appearance;
    public final Metrics metrics;
    public final M.a_2 content;
    public final int changed;
    /**
     * Passed on unchanged, so parameters the first call left to their defaults stay defaulted on
     * the rerun.
     */
    public final int defaults;
    public final int kind;

    public ImageGetter(Appearance appearance, Metrics metrics, M.a_2 content, int changed, int defaults, int kind) {
        this.appearance = appearance;
        this.metrics = metrics;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        // The changed argument from the composer is read but its value is discarded; only the
        // stored flags are handed on.
        EinkTheme.ProvideTheme(this.appearance, this.metrics, this.content, (p_2) composer, d_2.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
