// androidx.compose.ui.unit.Dp (value class) under its R8 name: a is equals, b is toString.
@file:Suppress("ClassName", "unused")

package J0

import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic fun a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)
    @JvmStatic fun b(x: Float): String = Dp(x).toString()
}
