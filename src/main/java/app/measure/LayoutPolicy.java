package app.measure;

/** androidx.compose.ui.layout.MeasurePolicy under a spelled-out name (r.P_2 implements it). */
public interface LayoutPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
