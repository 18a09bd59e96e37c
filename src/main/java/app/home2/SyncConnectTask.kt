package app.home2

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.opds.SyncClient
import com.garsavia.launcher.SyncAccountActivity
import java.util.concurrent.CancellationException
import k2.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncConnectTask(
    private val textField: EditText,
    private val activity: SyncAccountActivity,
    private val messageView: TextView,
    private val buttons: ArrayList<Button>,
    private val repository: SyncClient,
    private val account: s_2,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean
) {
    suspend fun submit() {
        try {
            withContext(Dispatchers.IO) { LoginCoroutine(repository, account, username, password, rememberMe)() }
            // Cleared only after a successful login, so a failed attempt keeps the typed text.
            textField.text.clear()
            activity.completeOnboarding()
        } catch (error: CancellationException) {
            // Rethrown so cancelling the caller is not reported as a connect failure.
            throw error
        } catch (error: Exception) {
            messageView.text = error.message ?: "Could not connect"
        } finally {
            // Buttons are re-enabled after success, failure and cancellation alike.
            buttons.forEach { it.isEnabled = true }
        }
    }
}
