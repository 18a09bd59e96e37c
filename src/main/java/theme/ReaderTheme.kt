package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colours of the reader's panels: black on white for e-ink, the accent marks the chosen row. */
class ReaderColors(val background: Color, val accent: Color)

/** Spacing of the reader's panels. */
class ReaderDimensions(val horizontalPadding: Dp)

val LocalReaderColors = staticCompositionLocalOf { ReaderColors(Color.White, Color.Black) }
val LocalReaderDimensions = staticCompositionLocalOf { ReaderDimensions(16.dp) }
