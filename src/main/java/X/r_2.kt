// androidx.compose.ui.graphics.Color (value class) under its R8 name: packed colours as Long; an instance is a boxed colour (a).
@file:Suppress("ClassName", "unused")

package X

import androidx.compose.ui.graphics.Color

class r_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val h: Int = 0

        @JvmStatic fun b(a: Long, other: Long): Boolean = Color(a.toULong()) == Color(other.toULong())
        @JvmStatic fun g(a: Long): String = Color(a.toULong()).toString()
    }
}
