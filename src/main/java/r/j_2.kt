// androidx.compose.foundation.layout.Arrangement under its R8 name: a Start, c Top, d Center,
// g(space) spacedBy(space.dp).
@file:Suppress("ClassName", "unused")

package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun g(space: Int): g_2 = g_2(Arrangement.spacedBy(Dp(space.toFloat())))
}
