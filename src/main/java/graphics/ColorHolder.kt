package graphics

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color boxed under a spelled-out name: value is the packed color; color() the real boxed Color. */
open class ColorHolder(@JvmField val value: Long) {
    fun color(): Any = Color(value.toULong())
}
