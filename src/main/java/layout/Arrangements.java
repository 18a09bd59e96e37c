/*
 * Gives stock Arrangement values static names for Java layout calls. Several fields repeat one
 * value: Start for the horizontal ones and Top for the vertical ones.
 */
package layout;

/** androidx.compose.foundation.layout.Arrangement under a spelled-out holder: rows start at Start, columns at Top. */
public abstract class Arrangements {
    /**
     * Top packs a column's children at its top and leaves the extra space below.
     */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    /**
     * Start packs a row's children at the leading edge, which is the right edge in right-to-left
     * layouts.
     */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    /**
     * forRow, ROW_DEFAULT and rowArrangement all repeat start, so any of them fits where a row
     * wants its default arrangement.
     */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal forRow = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal ROW_DEFAULT = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    /**
     * columnArrangement and forColumn repeat top.
     */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.Vertical forColumn = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    /**
     * Center is HorizontalOrVertical, so it fits both rows and columns and groups children in the
     * middle of the main axis with no gaps between them.
     */
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical center = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
}
