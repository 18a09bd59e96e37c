/*
 * Runs a catalog sign-in on the IO dispatcher and reports the outcome on the account screen. On
 * success it clears the password field and finishes the activity with result -1 (RESULT_OK); on
 * failure it shows the exception message.
 */
package app.home2

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.opds.CatalogAuth
import app.opds.CatalogSignInException
import com.garsavia.launcher.OpdsAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SubmitAccountJob(
    private val passwordInput: EditText,
    private val activity: OpdsAccountActivity,
    private val errorView: TextView,
    private val submit: k2.s_2,
    private val auth: CatalogAuth,
    private val signIn: CatalogSignInException,
    private val username: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(passwordInput: EditText, activity: OpdsAccountActivity, errorView: TextView, submit: k2.s_2, auth: CatalogAuth, signIn: CatalogSignInException, username: String, password: String, continuation: kotlin.coroutines.Continuation<*>?) : this(passwordInput, activity, errorView, submit, auth, signIn, username, password)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO, AuthorizeRequestJob(auth, signIn, username, password, null) as suspend CoroutineScope.() -> Any?)
            passwordInput.text.clear()
            activity.setResult(-1)
            activity.finish()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null message leaves the error view empty.
            errorView.text = e.message
        } finally {
            (submit.d as Button).isEnabled = true
        }
    }
}
