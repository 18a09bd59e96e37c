// androidx.compose.foundation.shape.RoundedCornerShapeKt under its R8 name: a is RoundedCornerShape(radius dp).
@file:Suppress("ClassName", "unused")

package v

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
