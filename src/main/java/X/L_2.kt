// androidx.compose.ui.graphics.SolidColor (final) under its R8 name, from a packed colour; real is the library's brush.
@file:Suppress("ClassName", "unused")

package X

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class L_2(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}
