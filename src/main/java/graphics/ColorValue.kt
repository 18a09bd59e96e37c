package graphics

/** androidx.compose.ui.graphics.Color boxed under another spelled-out name: the same as ColorHolder. */
class ColorValue(value: Long) : ColorHolder(value)
