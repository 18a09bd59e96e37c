package launchers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

// activity-compose's LocalActivityResultRegistryOwner.
typealias LocalRegistryOwner = androidx.activity.compose.LocalActivityResultRegistryOwner

// Makes the saved registration key of UiHelpers.rememberResultLauncher.
object LauncherKeyFactory : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}

// Holds the launcher of the current registration (LauncherRegistration sets it).
class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null
}

// The launcher rememberResultLauncher returns: it reaches the current registration through holder.
class ResultLauncher(private val holder: LauncherHolder) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        (holder.launcher ?: throw IllegalStateException("Launcher has not been initialized")).launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberResultLauncher")
    }

    override val contract: ActivityResultContract<Any?, *>
        get() = holder.launcher!!.contract
}
