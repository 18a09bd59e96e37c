package r;

import java.util.WeakHashMap;

// Stands for androidx.compose.foundation.layout.WindowInsetsHolder.Companion: u is the view map (the library keeps its own; r.b_2.e reads the current holder).
public final class W_2 {
    public static final WeakHashMap u = new WeakHashMap();
}
