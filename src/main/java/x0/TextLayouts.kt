// The TextRange call of x0.C_2 (Java can't read the value class): the word boundary as a packed long.
package x0

import androidx.compose.ui.text.TextLayoutResult

object TextLayouts {
    @JvmStatic fun wordBoundary(layout: TextLayoutResult, offset: Int): Long = layout.getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }
}
