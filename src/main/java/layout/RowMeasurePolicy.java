package layout;

/** androidx.compose.ui.layout.MeasurePolicy under a spelled-out name (r.P_2 implements it). */
public interface RowMeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
