package collections

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.draw.ClipKt and foundation BorderKt under a spelled-out holder: clip(modifier, shape), border(modifier, width dp, color, shape). */
object DrawUtils {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).clip(shape))

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Q.o_2 =
        Q.o_2.wrap(Q.o_2.unwrap(modifier).border(width.dp, Color(color.toULong()), shape))
}
