// androidx.compose.foundation.layout.BoxWithConstraintsScope (wrapper): a its density (b0 = toDp(px), in dp), b its packed Constraints.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

class s_2(@JvmField val real: BoxWithConstraintsScope, density: Density) {
    @JvmField val a: Px = Px(density)
    @JvmField val b: Long = real.constraints.value

    class Px(private val density: Density) {
        fun b0(px: Int): Float = with(density) { px.toDp().value }
    }
}
