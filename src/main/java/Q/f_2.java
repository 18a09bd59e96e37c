/*
 * Vertical alignment that also satisfies four app alignment interfaces; align(size, space) returns
 * whatever the wrapped library alignment computes.
 */
package Q;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.BiasAlignment.Vertical (an Alignment.Vertical) under its R8 name. */
public final class f_2 implements Alignment.Vertical, ui.VerticalAlignment, ui.VerticalAlign, modifier.VerticalAlignment, app.ui.VerticalAlignment {
    public final Alignment.Vertical real;

    public f_2(Alignment.Vertical real) { this.real = real; }

    @Override public int align(int size, int space) { return real.align(size, space); }
}
