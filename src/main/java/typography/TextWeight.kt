package typography

import androidx.compose.ui.text.font.FontWeight

// The weights the e-ink screens name for their text roles.
object TextWeight {
    val Heading = FontWeight.Bold
    val Title = FontWeight.SemiBold
    val Label = FontWeight.Medium
}
