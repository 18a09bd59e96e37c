/*
 * Java entry for LazyColumn that supplies a remembered state and a Top arrangement when the caller
 * passes null.
 */
package j0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

// androidx.compose.foundation.lazy.LazyDslKt: m is LazyColumn(modifier, state, contentPadding, verticalArrangement, content); the app's content gets the scope as s.f_2.
public final class d_2 {
    /**
     * A null state gets a remembered one that starts at item 0 with offset 0. The changed and
     * defaults passed in are ignored in favour of 0 and 96. 96 is bits 5 and 6, so the two nulls
     * after the arrangement take Compose's defaults.
     */
    public static void m(Modifier modifier, s.v_2 state, PaddingValues contentPadding, Object arrangement, Function1 content, Composer composer, int changed, int defaults) { LazyDslKt.LazyColumn(Q.o_2.unwrap(modifier), state != null ? state.real : LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3), contentPadding, false, arrangement != null ? (Arrangement.Vertical) arrangement : Arrangement.INSTANCE.getTop(), null, null, true, s.f_2.content(content), composer, 0, 96); }
}
