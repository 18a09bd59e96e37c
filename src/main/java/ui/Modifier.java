package ui;

/** androidx.compose.ui.Modifier under a spelled-out name (Q.o_2 implements it); then keeps the type. */
public interface Modifier extends androidx.compose.ui.Modifier {
    @Override Modifier then(androidx.compose.ui.Modifier other);
}
