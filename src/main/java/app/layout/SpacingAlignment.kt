// The alignment a SpacedArrangement places its items with: share/parts of the free space ((2, 1) is the centre).
package app.layout

import androidx.compose.ui.Alignment

class SpacingAlignment(private val parts: Int, private val share: Int) : Alignment.Vertical {
    override fun align(size: Int, space: Int): Int = (space - size) * share / parts
}
