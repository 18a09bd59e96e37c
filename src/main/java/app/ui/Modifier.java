package app.ui;

/** androidx.compose.ui.Modifier under a spelled-out name (Q.o_2 implements it). */
public interface Modifier extends ui.Modifier {
}
