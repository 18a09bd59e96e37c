package m0;

/** androidx.compose.ui.layout.MeasurePolicy under its R8 name (r.P_2 and r.v_2 implement it). */
public interface G_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
