/*
 * Java-callable shortcuts for Compose's Image and LazyColumn; each passes the modifier through
 * Q.o_2.unwrap and fixes some parameters.
 */
package images;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function1;

/** foundation ImageKt.Image and LazyDslKt.LazyColumn under a spelled-out holder (defaults as the library numbers them). */
public abstract class ImageWidgets {
    /**
     * Null alignment, alpha 0f and a null colour filter are passed as written; the caller's
     * defaults bits decide which of these Compose replaces with its own defaults.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) { androidx.compose.foundation.ImageKt.Image(painter, contentDescription, Q.o_2.unwrap(modifier), null, contentScale, 0f, null, composer, changed, defaults); }

    /**
     * reverseLayout is ignored and false is passed. ORing in 0xf0 keeps bits 4 to 7 of the mask
     * set whatever the caller sends, for example 0 becomes 0xf0.
     */
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, Object reverseLayout, Function1 content, Composer composer, int changed, int defaults) { androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(Q.o_2.unwrap(modifier), state, contentPadding, false, null, null, null, true, s.f_2.content(content), composer, changed, defaults | 0xf0); }
}
