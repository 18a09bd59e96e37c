package shapes

import androidx.compose.ui.graphics.Shape

/** androidx.compose.foundation.shape.RoundedCornerShape under a spelled-out name: a Shape handing on to the library's. */
class CornerShape(@JvmField val real: Shape) : Shape by real {
    override fun equals(other: Any?) = other is CornerShape && other.real == real
    override fun hashCode() = real.hashCode()
}
