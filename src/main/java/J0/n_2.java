package J0;

// Stands for androidx.compose.ui.unit.TextUnitType, boxed: a is the packed type (0 Unspecified, 1 Sp, 2 Em, shifted into bits 32-39).
public final class n_2 {
    public final long a;

    public n_2(long type) { this.a = type; }
}
