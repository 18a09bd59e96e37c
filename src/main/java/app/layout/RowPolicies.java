/*
 * of, rowPolicy and measurePolicy all pass the same four arguments to r.O_2.a and return its r.P_2
 * result, so callers may use any of the three names.
 */
package app.layout;

/** RowKt.rowMeasurePolicy under a spelled-out holder. */
public abstract class RowPolicies {
    public static r.P_2 of(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { return r.O_2.a(arrangement, alignment, composer, changed); }
    /**
     * RowKt calls this method and returns the r.P_2 result as a RowMeasurePolicy.
     */
    public static r.P_2 rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { return r.O_2.a(arrangement, alignment, composer, changed); }
    public static r.P_2 measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { return r.O_2.a(arrangement, alignment, composer, changed); }
}
