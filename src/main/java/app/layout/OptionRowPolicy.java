package app.layout;

/** androidx.compose.ui.layout.MeasurePolicy under a spelled-out name (r.v_2 implements it). */
public interface OptionRowPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
