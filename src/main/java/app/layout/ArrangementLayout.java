/*
 * Both fields copy the instances from Arrangements, so these names and the ones in Arrangements
 * hand out the same objects.
 */
package app.layout;

/** androidx.compose.foundation.layout.Arrangement under another spelled-out holder (see Arrangements). */
public abstract class ArrangementLayout {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.verticalTop;
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.horizontalStart;
}
