package W;

// androidx.compose.ui.geometry.Size (packed width high, height low 32 bits)
public final class f_2 {
    public static float b(long packed) { return Float.intBitsToFloat((int) packed); }
}
