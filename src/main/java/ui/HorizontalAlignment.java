/*
 * Wraps a library horizontal alignment so it can be passed wherever an Alignment.Horizontal is
 * needed.
 */
package ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** androidx.compose.ui.BiasAlignment.Horizontal (an Alignment.Horizontal) under a spelled-out name, around the library's. */
public final class HorizontalAlignment implements Alignment.Horizontal {
    public final Alignment.Horizontal real;

    public HorizontalAlignment(Alignment.Horizontal real) { this.real = real; }

    /**
     * Each call goes unchanged to the wrapped value, so Start and End keep flipping under
     * right-to-left.
     */
    @Override public int align(int size, int space, LayoutDirection layoutDirection) { return real.align(size, space, layoutDirection); }
}
