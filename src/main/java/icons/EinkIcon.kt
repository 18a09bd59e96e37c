package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eink.EinkThemeValues

// Placeholder icon by name: an arrow for the chevrons, a filled square for an "on" icon and an outline for "_off".
@Composable
fun EinkIcon(name: String, modifier: Modifier = Modifier) {
    val colors = EinkThemeValues.colors
    val arrow = when (name) { "chevron_left" -> "<"; "chevron_right" -> ">"; "rotate_cw" -> "\u21bb"; else -> null }
    if (arrow != null) {
        Box(modifier, contentAlignment = Alignment.Center) { Text(arrow, color = colors.foreground, fontSize = 18.sp) }
    } else {
        val shape = modifier.border(1.5.dp, colors.foreground)
        Box(if (name.endsWith("_off")) shape else shape.background(colors.foreground))
    }
}
