package app.home2

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.opds.SyncClient
import com.garsavia.launcher.SyncAccountActivity
import java.util.concurrent.CancellationException
import app.internal.Account
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncConnectTask(
    private val textField: EditText,
    private val activity: SyncAccountActivity,
    private val messageView: TextView,
    private val buttons: ArrayList<Button>,
    private val repository: SyncClient,
    private val account: Account,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean
) : suspend (CoroutineScope) -> Unit {
    // The form launches the task directly as a coroutine body; Java passes a trailing continuation.
    constructor(textField: EditText, activity: SyncAccountActivity, messageView: TextView, buttons: ArrayList<Button>, repository: SyncClient, account: Account, username: String, password: String, rememberMe: Boolean, continuation: Continuation<*>?) :
        this(textField, activity, messageView, buttons, repository, account, username, password, rememberMe)

    override suspend fun invoke(scope: CoroutineScope) = submit()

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
