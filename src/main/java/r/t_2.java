/*
 * A single static call that builds the column measure policy and holds it in a v_2 from the same
 * package.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** androidx.compose.foundation.layout.ColumnKt under its R8 name: a is columnMeasurePolicy. */
public abstract class t_2 {
    /**
     * Arrangement and alignment go straight to columnMeasurePolicy together with the caller's
     * composer and changed mask.
     */
    public static v_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return new v_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)); }
}
