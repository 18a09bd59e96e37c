/*
 * Basic e-ink building blocks: themed text, a bordered tappable box, a labelled icon button, and a
 * top bar made from them. Each reads its colours from EinkThemeValues.colors during composition.
 * The second EinkButton lets Java content run by calling its k method, then hands off to the
 * first.
 */
package widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eink.EinkThemeValues
import icons.EinkIcon

// The e-ink screens' plain text: theme foreground, or the muted colour when secondary.
@Composable
fun EinkText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    secondary: Boolean = false,
    maxLines: Int = 1,
    color: Color = Color.Unspecified,
) {
    val colors = EinkThemeValues.colors
    // An explicit color wins, because Color.Unspecified means none was given; otherwise secondary
    // picks muted over foreground.
    val shown = if (color != Color.Unspecified) color else if (secondary) colors.muted else colors.foreground
    // Text is cut at maxLines, one by default, and ends in an ellipsis.
    Text(text, modifier, shown, fontSize.sp, fontWeight = fontWeight, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

// A bordered box that runs onClick when tapped.
@Composable
fun EinkButton(onClick: () -> Unit, modifier: Modifier = Modifier, padding: Dp = 12.dp, content: @Composable () -> Unit) {
    val colors = EinkThemeValues.colors
    // The border is drawn at the outer edge, and because clickable comes before padding, the tap
    // area includes the padding.
    Box(
        modifier.border(1.5.dp, colors.border, RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(padding),
        contentAlignment = Alignment.Center,
    ) { content() }
}

// The same button around a content lambda kept by Java (ButtonStyles).
@Composable
fun EinkButton(onClick: () -> Unit, modifier: Modifier = Modifier, padding: Dp = 12.dp, content: M.a_2) {
    val composer = currentComposer
    // The composer is captured outside the lambda and passed with 0 as the changed flags.
    EinkButton(onClick, modifier, padding) { content.k(composer, 0) }
}

@Composable
fun EinkIconButton(icon: String, onClick: () -> Unit) {
    // The icon name doubles as the content description, and the 12dp padding inside clickable
    // makes a 48dp tap area around the 24dp icon.
    Box(
        Modifier.clickable(onClick = onClick).padding(12.dp).semantics { contentDescription = icon },
        contentAlignment = Alignment.Center,
    ) { EinkIcon(icon, Modifier.size(24.dp)) }
}

// Back button, title and the screen's actions in one row.
@Composable
fun EinkTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        EinkIconButton("chevron_left", onBack)
        // weight(1f) gives the title the space left after the back button and actions, which
        // pushes the actions to the row's end.
        EinkText(title, Modifier.weight(1f), fontSize = 20, fontWeight = FontWeight.Bold)
        actions()
    }
}
