// androidx.compose.ui.unit.Dp (value class) under its R8 name: a is equals, b is toString; an instance is a boxed Dp (d its value, compared as Dp).
@file:Suppress("ClassName", "unused")

package J0

import androidx.compose.ui.unit.Dp

class e_2(@JvmField val d: Float) : Comparable<e_2> {
    override fun compareTo(other: e_2): Int = Dp(d).compareTo(Dp(other.d))

    companion object {
        @JvmStatic fun a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)
        @JvmStatic fun b(x: Float): String = Dp(x).toString()
    }
}
