// androidx.compose.ui.unit.Constraints (value class over a packed Long) under its R8 name:
// d/c hasBoundedWidth/Height, h/g maxWidth/maxHeight.
@file:Suppress("ClassName", "unused")

package J0

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
}
