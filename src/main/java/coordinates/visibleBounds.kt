@file:JvmName("VisibleBoundsKt")
package coordinates

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

// The part of a layout that shows in the window, in its own coordinates.
fun LayoutCoordinates.visibleBounds(): Rect {
    val window = boundsInWindow()
    val topLeft = windowToLocal(window.topLeft)
    return Rect(topLeft, window.size)
}
