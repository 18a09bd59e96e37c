/*
 * Both methods pass the vertical arrangement, horizontal alignment, composer and changed flags
 * unchanged to r.t_2.a and return its r.v_2 result, so either name gives the same column policy
 * lookup.
 */
package layout;

/** ColumnKt.columnMeasurePolicy under a spelled-out holder. */
public abstract class ColumnPolicies {
    public static r.v_2 measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { return r.t_2.a(arrangement, alignment, composer, changed); }
    public static r.v_2 columnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { return r.t_2.a(arrangement, alignment, composer, changed); }
}
