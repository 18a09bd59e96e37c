package layout;

import java.util.WeakHashMap;

/** androidx.compose.foundation.layout.WindowInsetsHolder.Companion under a spelled-out name: viewMap, the holders by view. */
public abstract class InsetsHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
