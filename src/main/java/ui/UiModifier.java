package ui;

/** androidx.compose.ui.Modifier under a spelled-out name (Q.o_2 implements it). */
public interface UiModifier extends androidx.compose.ui.Modifier {
}
