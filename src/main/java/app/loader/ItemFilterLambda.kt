/*
 * Handles one pointer gesture by waiting for its first down event. It then sends the gesture
 * either to mouse-style selection with click counting or to touch drag selection.
 */
package app.loader

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import app.selection.TouchDragObserver
import app.selection.awaitDown
import app.selection.isPrecisePointer
import app.selection.pointerSelection
import app.selection.touchSelection

class ItemFilterLambda(
    val pointerObserver: PointerSelectionObserver,
    val clickCounter: ClickCounter,
    val dragObserver: TouchDragObserver,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val down = awaitDown(scope)
        // Precise pointers select with the primary button on unconsumed events; touch uses drag selection.
        if (isPrecisePointer(down) &&
            down.buttons.isPrimaryPressed &&
            down.changes.all { !it.isConsumed }
        ) {
            pointerSelection(scope, pointerObserver, clickCounter, down)
        } else if (!isPrecisePointer(down)) {
            touchSelection(scope, dragObserver, down)
        }
    }
}
