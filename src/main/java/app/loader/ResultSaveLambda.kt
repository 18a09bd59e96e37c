/*
 * Runs the touch selection block inside coroutineScope, so invoke returns only after all
 * coroutines the block launches have finished.
 */
package app.loader

import androidx.compose.ui.input.pointer.PointerInputScope
import app.selection.TouchDragObserver
import app.selection.TouchSelectionBlock
import kotlinx.coroutines.coroutineScope

class ResultSaveLambda(
    val observer: TouchDragObserver,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        coroutineScope(TouchSelectionBlock(scope, observer))
    }
}
