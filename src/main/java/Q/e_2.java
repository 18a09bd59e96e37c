/*
 * Horizontal alignment that hands each align call to a library alignment.
 */
package Q;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** androidx.compose.ui.BiasAlignment.Horizontal (an Alignment.Horizontal) under its R8 name. */
public final class e_2 implements Alignment.Horizontal {
    public final Alignment.Horizontal real;

    public e_2(Alignment.Horizontal real) { this.real = real; }

    /**
     * Returns real's offset; layoutDirection passes along so right-to-left layouts can mirror.
     */
    @Override public int align(int size, int space, LayoutDirection layoutDirection) { return real.align(size, space, layoutDirection); }
}
