package app.modifier;

/** androidx.compose.ui.Alignment's constants under a spelled-out holder. */
public abstract class Alignment {
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
}
