package signin

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.opds.SyncClient
import org.json.JSONObject

/**
 * Back from the sign-in screen: signed in, the stats load again; still signed out with nothing to show,
 * the stats screen closes.
 */
class SignInResultHandler(
    private val client: SyncClient,
    private val onBack: () -> Unit,
    private val stats: MutableState<JSONObject?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val reloadKey: MutableIntState,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as? ActivityResult)?.resultCode == Activity.RESULT_OK || client.isLoggedIn()) {
            error.value = null
            loading.value = true
            reloadKey.intValue = reloadKey.intValue + 1
        } else if (stats.value == null) {
            onBack()
        }
    }
}
