package s;

import androidx.compose.foundation.lazy.LazyListState;

/** androidx.compose.foundation.lazy.LazyListState under its R8 name, around the library's state (j0.d_2.m hands real on). */
public final class v_2 {
    public final LazyListState real;

    public v_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) { this.real = new LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset); }
}
