// The Dp calls of SizeKt for the b_2 facade; sizes are Dp values as Float.

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeDp {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).fillMaxWidth(fraction))
    @JvmStatic fun c(modifier: Modifier, height: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).height(Dp(height)))
    @JvmStatic fun d(modifier: Modifier, min: Float, max: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).heightIn(Dp(min), Dp(max)))
    @JvmStatic fun f(modifier: Modifier, size: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).size(Dp(size)))
    @JvmStatic fun i(modifier: Modifier, width: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).width(Dp(width)))
}
