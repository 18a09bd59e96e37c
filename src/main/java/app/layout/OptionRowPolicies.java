package app.layout;

/** ColumnKt.columnMeasurePolicy under a spelled-out holder, for a SpacedArrangement (see r.t_2). */
public abstract class OptionRowPolicies {
    public static r.v_2 of(SpacedArrangement arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { return r.t_2.a(arrangement.real, alignment, composer, changed); }
}
