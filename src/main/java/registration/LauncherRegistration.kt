/*
 * Registers an activity-result launcher when the disposable effect starts, and unregisters it when
 * the effect is disposed.
 */
package registration

import androidx.activity.result.ActivityResultRegistry
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import common.ResultContract
import launchers.LauncherHolder

// The effect of UiHelpers.rememberResultLauncher: registers with the registry and unregisters on dispose.
class LauncherRegistration(
    private val holder: LauncherHolder,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ResultContract,
    private val onResult: State<(Any?) -> Unit>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Runs each time the effect enters composition. Its return value is the cleanup the runtime
     * calls on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The callback reads onResult.value when a result arrives, so the latest lambda handles
        // it, not the one captured at registration.
        holder.launcher = registry.register(key, contract) { result -> onResult.value(result) }
        // Unregisters whatever launcher the holder has at dispose time. A null launcher means
        // nothing is done.
        return scope.onDispose { holder.launcher?.unregister() }
    }
}
