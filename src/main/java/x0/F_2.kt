// androidx.compose.ui.text.TextStyle (final) under its R8 name: colour and font size (packed TextUnit), font size in sp, the rest left at the defaults; real is the library's style.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package x0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class F_2(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) {
    @JvmField val real: TextStyle = TextStyle(color = Color(color.toULong()), fontSize = Float.fromBits(fontSize.toInt()).sp)

    companion object {
        // TextStyle.Default
        @JvmField val d: TextStyle = TextStyle.Default
    }
}
