/*
 * Each of these three methods does the same thing. It gets the library's cached box measure policy
 * for the given alignment and min-constraint flag and wraps it in a new r.P_2, so callers receive
 * it through that type.
 */
package layout;

/** BoxKt.maybeCachedBoxMeasurePolicy under a spelled-out holder. */
public abstract class BoxPolicies {
    public static r.P_2 boxPolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { return new r.P_2(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)); }
    public static r.P_2 create(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { return new r.P_2(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)); }
    public static r.P_2 policyFor(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { return new r.P_2(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)); }
}
