// Arrangement.spacedBy(space, alignment) (the library's SpacedAligned is internal) under a spelled-out name; rtlMirror false is the vertical form.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class SpacedArrangement(space: Int, rtlMirror: Boolean, alignment: SpacingAlignment) {
    @JvmField val real: Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}
