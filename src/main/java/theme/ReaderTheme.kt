package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colours of the reader's panels: black on white for e-ink; the accent (blue) marks the chosen tab, font and the scrollbar. */
class ReaderColors(val background: Color, val accent: Color)

/** Spacing of the reader's panels. */
class ReaderDimensions(val horizontalPadding: Dp)

val LocalReaderColors = staticCompositionLocalOf { ReaderColors(Color.White, Color(0xFF1565C0)) }
val LocalReaderDimensions = staticCompositionLocalOf { ReaderDimensions(16.dp) }
