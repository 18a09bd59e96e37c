package app.layout;

/** RowKt.rowMeasurePolicy under its file facade name (see RowPolicies). */
public abstract class RowKt {
    public static RowMeasurePolicy rememberRowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { return RowPolicies.rowPolicy(arrangement, alignment, composer, changed); }
}
