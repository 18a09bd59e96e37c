/*
 * All four arguments are passed to ColumnPolicies.columnPolicy. Its r.v_2 result is returned as a
 * ColumnMeasurePolicy, so r.v_2 must implement that interface.
 */
package app.layout;

/** ColumnKt.columnMeasurePolicy under its file facade name (see ColumnPolicies). */
public abstract class ColumnKt {
    public static ColumnMeasurePolicy rememberColumnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { return ColumnPolicies.columnPolicy(arrangement, alignment, composer, changed); }
}
