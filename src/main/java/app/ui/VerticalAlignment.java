package app.ui;

/** androidx.compose.ui.Alignment.Vertical under a spelled-out name (Q.f_2 implements it). */
public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical {
}
