package measure;

/** androidx.compose.ui.layout.MeasurePolicy under a spelled-out name (r.P_2 and r.v_2 implement it). */
public interface LayoutPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
