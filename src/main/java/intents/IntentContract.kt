package intents

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Kind 1 asks for runtime permissions (input: an array of names; result: name -> granted map);
 * every other kind starts an activity for its result (input: an Intent; result: ActivityResult).
 * Equal kinds are equal contracts, so a launcher keyed by its contract keeps its registration.
 */
data class IntentContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            ActivityResultContracts.RequestMultiplePermissions().createIntent(context, input as Array<String>)
        } else {
            input as Intent
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 1) {
            ActivityResultContracts.RequestMultiplePermissions().parseResult(resultCode, intent)
        } else {
            ActivityResult(resultCode, intent)
        }
}
