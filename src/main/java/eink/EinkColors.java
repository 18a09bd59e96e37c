/*
 * Immutable e-ink palette with value equality, where only the seven constructor values decide
 * equals, hashCode and toString. Colors are packed longs. The constructor hands three of them to
 * ThemeColors and copies others into final alias fields, so the aliases always match their sources
 * and need no comparison.
 */
package eink;

import app.loader.PathUtils;

import X.r_2;

public final class EinkColors extends app.theme.ThemeColors {
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long muted;
    public final long divider;
    /**
     * EinkTheme builds lightColors with false and darkColors with true.
     */
    public final boolean isDark;
    /** The same colors under the names the screens read: primary text, secondary (muted) text, borders. */
    public final long primary;
    public final long secondary;
    public final long border;
    /** ProgressRow's track: active (reached) = onBackground, inactive = divider. */
    public final long active;
    public final long inactive;
    /** onBackground under the name the hotspot banner reads. */
    public final long foreground;

    public EinkColors(long background, long onBackground, long surface, long onSurface, long muted, long divider,
            boolean isDark) {
        // ThemeColors takes onBackground, background and divider in that order, which differs from
        // this constructor's parameter order.
        super(onBackground, background, divider);
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.muted = muted;
        this.divider = divider;
        this.isDark = isDark;
        // Each alias is a copy taken here; changing which source a field copies changes what
        // screens reading that alias draw.
        this.primary = onBackground;
        this.secondary = muted;
        this.border = divider;
        this.active = onBackground;
        this.inactive = divider;
        this.foreground = onBackground;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EinkColors)) {
            return false;
        } else {
            EinkColors otherColors = (EinkColors) other;
            // Fields are compared in declaration order with r_2.b, and the first mismatch returns
            // false.
            if (!r_2.b(this.background, otherColors.background)) {
                return false;
            } else if (!r_2.b(this.onBackground, otherColors.onBackground)) {
                return false;
            } else if (!r_2.b(this.surface, otherColors.surface)) {
                return false;
            } else if (!r_2.b(this.onSurface, otherColors.onSurface)) {
                return false;
            } else if (!r_2.b(this.muted, otherColors.muted)) {
                return false;
            } else if (!r_2.b(this.divider, otherColors.divider)) {
                return false;
            } else {
                return this.isDark == otherColors.isDark;
            }
        }
    }

    public int hashCode() {
        int result = r_2.h;
        // The background hash times 31 starts the chain; PathUtils.combineLong then folds in each
        // later color with 31, and isDark's hash is added at the end.
        result = Long.hashCode(this.background) * 31;
        result = PathUtils.combineLong(this.onBackground, result, 31);
        result = PathUtils.combineLong(this.surface, result, 31);
        result = PathUtils.combineLong(this.onSurface, result, 31);
        result = PathUtils.combineLong(this.muted, result, 31);
        result = PathUtils.combineLong(this.divider, result, 31);
        return Boolean.hashCode(this.isDark) + result;
    }

    @Override
    public String toString() {
        // Each color is shown through r_2.g rather than as its raw long.
        return "EinkColors(background=" + r_2.g(this.background) + ", onBackground=" + r_2.g(this.onBackground)
                + ", surface=" + r_2.g(this.surface) + ", onSurface=" + r_2.g(this.onSurface) + ", muted="
                + r_2.g(this.muted) + ", divider=" + r_2.g(this.divider) + ", isDark=" + this.isDark + ")";
    }
}
