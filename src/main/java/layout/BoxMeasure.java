package layout;

/** ColumnKt.columnMeasurePolicy (called with a vertical arrangement and a horizontal alignment) under a spelled-out holder. */
public abstract class BoxMeasure {
    public static r.v_2 rememberMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { return r.t_2.a(arrangement, alignment, composer, changed); }
}
