package x0;

// Stands for androidx.compose.ui.text.TextRange (start in the high, end in the low 32 bits): e is min, d is max; c the companion's marker.
public final class E_2 {
    public static final int c = 0;

    public static int e(long range) { return Math.min((int) (range >> 32), (int) range); }
    public static int d(long range) { return Math.max((int) (range >> 32), (int) range); }
}
