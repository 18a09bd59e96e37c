package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import eink.EinkColors
import eink.EinkTheme

/** The theme's colors as EinkTheme.ProvideTheme provides them (EinkTheme.lightLocal), read from Kotlin. */
object LocalEinkColors {
    val current: EinkComposeColors
        @Composable @ReadOnlyComposable get() = EinkComposeColors(EinkTheme.lightLocal.real.current as EinkColors)
}

/** EinkColors as Compose Colors: foreground for text and strokes on the background, border for outlines. */
class EinkComposeColors(colors: EinkColors) {
    val foreground: Color = Color(colors.onBackground.toULong())
    val border: Color = Color(colors.divider.toULong())
}
