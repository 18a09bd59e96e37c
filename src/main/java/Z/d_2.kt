package Z

import androidx.compose.ui.graphics.drawscope.DrawScope

// androidx.compose.ui.graphics.drawscope.CanvasDrawScope under its R8 name, around a draw scope: d() its size, packed (width high, height low 32 bits)
class d_2(private val scope: DrawScope) {
    fun d(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)
}
