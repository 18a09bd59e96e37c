package app.ui2

import androidx.compose.foundation.ScrollState

/** androidx.compose.foundation.ScrollState under its R8 name, around the library's state: g() of a reads value, of d maxValue. */
class t0_2(@JvmField val real: ScrollState) : p.n0_2 {
    class IntValue(private val read: () -> Int) { fun g(): Int = read() }
    @JvmField val a = IntValue { real.value }
    @JvmField val d = IntValue { real.maxValue }
}
