/*
 * Watches a target offset through snapshotFlow and passes each new value to a kind-0
 * SettingsCollector, which animates or snaps the animatable toward it.
 */
package app.loader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class CacheLoadLambda(
    val target: State<Offset>,
    val animatable: Animatable<Offset, AnimationVector2D>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection never ends on its own; it stops when the calling coroutine is cancelled.
        snapshotFlow { target.value }.collect(SettingsCollector(animatable, 0, scope))
    }
}
