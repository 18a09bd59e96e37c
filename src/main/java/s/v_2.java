package s;

import androidx.compose.foundation.lazy.LazyListState;

/** androidx.compose.foundation.lazy.LazyListState under its R8 name, around the library's state (j0.d_2.m hands real on). */
public final class v_2 implements p.n0_2 {
    public final LazyListState real;

    public v_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) { this.real = new LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset); }
    public n_2 g() { return new n_2(this.real.getLayoutInfo()); }
    public boolean a() { return this.real.getCanScrollForward(); }
    public boolean d() { return this.real.getCanScrollBackward(); }
}
