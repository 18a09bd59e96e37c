// androidx.compose.foundation.layout.PaddingKt under its R8 name; a set bit of mask leaves that
// argument at its default (0.dp), as in the Kotlin $default bridges.
@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp(0f) else Dp(value)

    @JvmStatic fun c(modifier: Modifier, all: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).padding(Dp(all)))
    @JvmStatic fun d(modifier: Modifier, horizontal: Float, vertical: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).padding(Dp(horizontal), Dp(vertical)))
    @JvmStatic fun e(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).padding(dp(horizontal, mask, 1), dp(vertical, mask, 2)))
    @JvmStatic fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).padding(Dp(start), Dp(top), Dp(end), Dp(bottom)))
    @JvmStatic fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8)))
    @JvmStatic fun a(horizontal: Float, mask: Int): r.L_2 = r.L_2(horizontal, 0f, horizontal, 0f)
    // AspectRatioKt.aspectRatio merged in with its one ratio (a book cover's 2:3, as InfoCardComposable's row cover).
    @JvmStatic fun b(modifier: Modifier): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).aspectRatio(2f / 3f))
}
