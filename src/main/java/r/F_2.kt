// androidx.compose.foundation.layout.PaddingValues (from WindowInsets) under its R8 name, around the
// library's values: d() is calculateTopPadding as a Float of dp.
@file:Suppress("ClassName", "unused")

package r

import androidx.compose.foundation.layout.PaddingValues

class F_2(@JvmField val real: PaddingValues) : PaddingValues by real {
    fun d(): Float = real.calculateTopPadding().value
    fun top(): Float = d()
}
