package app.ui;

/** androidx.compose.ui.Modifier.Companion under a spelled-out name: INSTANCE is the empty Modifier. */
public final class ModifierCompanion extends Q.o_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() { super(androidx.compose.ui.Modifier.Companion); }
    public static final ModifierCompanion companion = INSTANCE;
}
