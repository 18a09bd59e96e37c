@file:JvmName("NamedIcons")

package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp

/**
 * The icon named name ("pin", "check", "plus", ...). There is no icon art: a placeholder, a solid
 * circle in the tint (a Color or a boxed X.r_2, else the content colour) with the name's first letter cut out, so two icons
 * (a check and a pin) tell apart. The name is its content description.
 */
@Composable
fun icon(name: String, modifier: Modifier = Modifier, tint: Any? = null) {
    val color = (tint as? Color) ?: (tint as? X.r_2)?.let { Color(it.a.toULong()) } ?: LocalContentColor.current
    val background = if (color.red + color.green + color.blue > 1.5f) Color.Black else Color.White
    Box(Q.o_2.unwrap(modifier).semantics { contentDescription = name }.background(color, CircleShape), contentAlignment = Alignment.Center) {
        Text(name.take(1).uppercase(), color = background, fontSize = 10.sp)
    }
}
