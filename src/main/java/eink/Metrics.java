/*
 * Immutable layout sizes for e-ink screens, compared by value over its thirteen constructor
 * values. The no-argument constructor supplies a non-landscape default set. The full constructor
 * passes contentSidePadding, menuSpacing and menuIconSize to ThemeDimens and copies several values
 * into alias fields. equals, hashCode and toString leave the aliases out because they always equal
 * their sources. Sizes go through e_2.a and e_2.b, while coverAspect uses Float.compare and prints
 * raw.
 */
package eink;

import app.loader.PathUtils;

import J0.e_2;

public final class Metrics extends app.theme.ThemeDimens {
    public final float topPadding;
    public final float headerHeight;
    public final float contentSidePadding;
    public final float verticalSpacing;
    public final float coverHeight;
    public final float coverAspect;
    public final float menuRowHeight;
    public final float menuSpacing;
    public final float cornerRadius;
    public final float listIconSize;
    public final float menuIconSize;
    public final float selectionPadding;
    /**
     * The only non-float value; the default constructor passes false.
     */
    public final boolean landscape;
    /** The same sizes under the names the screens read: padding is the content side padding, barHeight the header height. */
    public final float padding;
    public final float barHeight;
    /** menuRowHeight and menuIconSize under the names the menu tile reads (ScreenContentLambda kind 2). */
    public final float rowHeight;
    public final float iconSize;
    /** coverAspect (cover width over height) under the name the reading card reads (RowContentLambda kind 0). */
    public final float coverWidthRatio;

    public Metrics() {
        // Defaults in parameter order: top padding 8, header 56, side padding 20, vertical spacing
        // 16, cover height 200, cover aspect 0.66, menu row 60, menu spacing 12, corner radius 6,
        // list icon 24, menu icon 28, selection padding 8, not landscape.
        this(8, 56, 20, 16, 200, 0.66f, 60, 12, 6, 24, 28, 8, false);
    }

    public Metrics(float topPadding, float headerHeight, float contentSidePadding, float verticalSpacing,
            float coverHeight, float coverAspect, float menuRowHeight, float menuSpacing, float cornerRadius, float listIconSize,
            float menuIconSize, float selectionPadding, boolean landscape) {
        // ThemeDimens receives the side padding, menu spacing and menu icon size, in that order.
        super(contentSidePadding, menuSpacing, menuIconSize);
        this.topPadding = topPadding;
        this.headerHeight = headerHeight;
        this.contentSidePadding = contentSidePadding;
        this.verticalSpacing = verticalSpacing;
        this.coverHeight = coverHeight;
        this.coverAspect = coverAspect;
        this.menuRowHeight = menuRowHeight;
        this.menuSpacing = menuSpacing;
        this.cornerRadius = cornerRadius;
        this.listIconSize = listIconSize;
        this.menuIconSize = menuIconSize;
        this.selectionPadding = selectionPadding;
        this.landscape = landscape;
        // Aliases are copied after the primary fields; each is final, so it cannot drift from its
        // source later.
        this.padding = contentSidePadding;
        this.barHeight = headerHeight;
        this.rowHeight = menuRowHeight;
        this.iconSize = menuIconSize;
        this.coverWidthRatio = coverAspect;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Metrics)) {
            return false;
        } else {
            Metrics otherMetrics = (Metrics) other;
            // Checks start at topPadding and stop at the first differing value.
            if (!e_2.a(this.topPadding, otherMetrics.topPadding)) {
                return false;
            } else if (!e_2.a(this.headerHeight, otherMetrics.headerHeight)) {
                return false;
            } else if (!e_2.a(this.contentSidePadding, otherMetrics.contentSidePadding)) {
                return false;
            } else if (!e_2.a(this.verticalSpacing, otherMetrics.verticalSpacing)) {
                return false;
            } else if (!e_2.a(this.coverHeight, otherMetrics.coverHeight)) {
                return false;
            } else if (Float.compare(this.coverAspect, otherMetrics.coverAspect) != 0) {
                return false;
            } else if (!e_2.a(this.menuRowHeight, otherMetrics.menuRowHeight)) {
                return false;
            } else if (!e_2.a(this.menuSpacing, otherMetrics.menuSpacing)) {
                return false;
            } else if (!e_2.a(this.cornerRadius, otherMetrics.cornerRadius)) {
                return false;
            } else if (!e_2.a(this.listIconSize, otherMetrics.listIconSize)) {
                return false;
            } else if (!e_2.a(this.menuIconSize, otherMetrics.menuIconSize)) {
                return false;
            } else if (!e_2.a(this.selectionPadding, otherMetrics.selectionPadding)) {
                return false;
            } else {
                return this.landscape == otherMetrics.landscape;
            }
        }
    }

    public int hashCode() {
        // The chain starts with topPadding's hash times 31; PathUtils.combineFloat folds in each
        // later float with 31, in the same order as equals, and landscape's hash is added last.
        int result = Float.hashCode(this.topPadding) * 31;
        result = PathUtils.combineFloat(this.headerHeight, result, 31);
        result = PathUtils.combineFloat(this.contentSidePadding, result, 31);
        result = PathUtils.combineFloat(this.verticalSpacing, result, 31);
        result = PathUtils.combineFloat(this.coverHeight, result, 31);
        result = PathUtils.combineFloat(this.coverAspect, result, 31);
        result = PathUtils.combineFloat(this.menuRowHeight, result, 31);
        result = PathUtils.combineFloat(this.menuSpacing, result, 31);
        result = PathUtils.combineFloat(this.cornerRadius, result, 31);
        result = PathUtils.combineFloat(this.listIconSize, result, 31);
        result = PathUtils.combineFloat(this.menuIconSize, result, 31);
        result = PathUtils.combineFloat(this.selectionPadding, result, 31);
        return Boolean.hashCode(this.landscape) + result;
    }

    @Override
    public String toString() {
        // coverAspect prints as a raw float, while every other size goes through e_2.b.
        return "Metrics(topPadding=" + e_2.b(this.topPadding) + ", headerHeight="
                + e_2.b(this.headerHeight) + ", contentSidePadding=" + e_2.b(this.contentSidePadding)
                + ", verticalSpacing=" + e_2.b(this.verticalSpacing) + ", coverHeight="
                + e_2.b(this.coverHeight) + ", coverAspect=" + this.coverAspect + ", menuRowHeight="
                + e_2.b(this.menuRowHeight) + ", menuSpacing=" + e_2.b(this.menuSpacing)
                + ", cornerRadius=" + e_2.b(this.cornerRadius) + ", listIconSize="
                + e_2.b(this.listIconSize) + ", menuIconSize=" + e_2.b(this.menuIconSize)
                + ", selectionPadding=" + e_2.b(this.selectionPadding) + ", landscape="
                + this.landscape + ")";
    }
}
