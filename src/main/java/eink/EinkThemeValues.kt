package eink

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * EinkTheme's palette and metrics as the Kotlin screens read them (EinkTheme.colors, EinkTheme.metrics):
 * EinkTheme.java provides the EinkColors in lightLocal and the Metrics in darkLocal.
 */
object EinkThemeValues {
    val colors: ThemeColors
        @Composable get() = ThemeColors(EinkTheme.lightLocal.real.current as EinkColors)

    val metrics: ThemeMetrics
        @Composable get() = ThemeMetrics(EinkTheme.darkLocal.real.current as Metrics)
}

class ThemeColors(colors: EinkColors) {
    // The EinkColors themselves, for Java composables that take them (PinnedInfoContent).
    val source: EinkColors = colors
    val background: Color = Color(colors.background.toULong())
    val foreground: Color = Color(colors.onBackground.toULong())
    val muted: Color = Color(colors.muted.toULong())
    val border: Color = Color(colors.divider.toULong())
}

class ThemeMetrics(metrics: Metrics) {
    val padding: Dp = metrics.contentSidePadding.dp
    // A home widget is as tall as a book cover row.
    val widgetHeight: Dp = metrics.coverHeight.dp
}
