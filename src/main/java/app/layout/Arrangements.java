/*
 * Arrangements are read once, when the class is loaded, and kept in static fields. spacedBy builds
 * a new one on each call.
 */
package app.layout;

/** androidx.compose.foundation.layout.Arrangement under a spelled-out holder; spacedBy(dp) is r.j_2.g. */
public abstract class Arrangements {
    /**
     * DEFAULT and horizontalStart both read getStart(), so they hold the same Start arrangement.
     */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal DEFAULT = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Vertical verticalTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalCentered = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
    /**
     * The int space is passed to r.j_2.g unchanged.
     */
    public static r.g_2 spacedBy(int space) { return r.j_2.g(space); }
    /**
     * Built once with 12, so every user shares this one instance rather than calling spacedBy
     * again.
     */
    public static final r.g_2 horizontalSpaced = r.j_2.g(12);
}
