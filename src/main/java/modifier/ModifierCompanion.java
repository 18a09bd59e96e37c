package modifier;

/** androidx.compose.ui.Modifier.Companion under a spelled-out name: INSTANCE (also companion) is the empty Modifier. */
public final class ModifierCompanion extends Q.o_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion companion = INSTANCE;

    private ModifierCompanion() { super(androidx.compose.ui.Modifier.Companion); }
}
