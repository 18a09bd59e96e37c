package app.foundation;

/** BoxKt.maybeCachedBoxMeasurePolicy under another spelled-out holder (see layout.BoxPolicies). */
public abstract class BoxLayouts {
    public static r.P_2 boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { return layout.BoxPolicies.boxPolicy(alignment, propagateMinConstraints); }
}
