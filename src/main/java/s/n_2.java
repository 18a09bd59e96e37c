package s;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

// androidx.compose.foundation.lazy.LazyListLayoutInfo under its R8 name, read once: j visibleItemsInfo (as o_2), k viewportStartOffset, l viewportEndOffset, m totalItemsCount
public final class n_2 {
    public final List j = new ArrayList();
    public final int k, l, m;

    public n_2(LazyListLayoutInfo info) {
        for (LazyListItemInfo item : info.getVisibleItemsInfo()) j.add(new o_2(item));
        k = info.getViewportStartOffset(); l = info.getViewportEndOffset(); m = info.getTotalItemsCount();
    }
}
