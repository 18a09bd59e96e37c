package s;

import androidx.compose.foundation.lazy.LazyListItemInfo;

// androidx.compose.foundation.lazy.LazyListItemInfo under its R8 name, read once: a index, k offset, l size
public final class o_2 {
    public final int a, k, l;

    public o_2(LazyListItemInfo item) { a = item.getIndex(); k = item.getOffset(); l = item.getSize(); }
}
