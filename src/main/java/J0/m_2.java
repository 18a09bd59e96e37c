package J0;

// Stands for androidx.compose.ui.unit.TextUnit's companion: b is TextUnitTypes (Unspecified, Sp, Em).
public final class m_2 {
    public static final n_2[] b = {new n_2(0L), new n_2(0x100000000L), new n_2(0x200000000L)};
}
