package graphics

/** androidx.compose.ui.graphics.Color boxed under another spelled-out name (a ColorHolder). */
class ColorSpec(value: Long) : ColorHolder(value)
