/*
 * a asks RowKt for a row measure policy and wraps the result in P_2. Before that, it replaces a
 * Q.f_2 alignment with the real alignment it wraps, so the library receives its own alignment
 * type.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** androidx.compose.foundation.layout.RowKt under its R8 name: a is rowMeasurePolicy. */
public abstract class O_2 {
    public static P_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) { return new P_2(RowKt.rowMeasurePolicy(arrangement, alignment instanceof Q.f_2 ? ((Q.f_2) alignment).real : alignment, composer, changed)); }
}
