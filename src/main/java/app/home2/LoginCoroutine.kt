package app.home2

import app.internal.Account
import app.opds.SyncClient
import app.util.PatternFlags
import org.json.JSONObject

/**
 * Logs in to (or, with signUp, first registers at) the sync server in account.value and saves the
 * account file. The key sent as x-auth-key is the MD5 of the password; the password is not stored.
 */
class LoginCoroutine(
    private val repository: SyncClient,
    private val account: Account,
    private val username: String,
    private val password: String,
    private val signUp: Boolean
) {
    operator fun invoke() {
        val server = account.value.orEmpty().trim().trimEnd('/')
        require(server.startsWith("https://") || server.startsWith("http://")) { "Enter the sync server address" }
        require(username.isNotBlank() && password.isNotEmpty()) { "Enter a username and password" }
        val details = JSONObject().put("server", server).put("username", username.trim())
            .put("key", PatternFlags.hashHex(password.toByteArray(), "MD5"))
        if (signUp) {
            SyncClient.sendRequest(
                details, "/users/create",
                JSONObject().put("username", details.getString("username")).put("password", details.getString("key")),
                "POST"
            )
        }
        // Any authenticated call checks the details; a wrong key fails with the sign-in error.
        SyncClient.sendRequest(details, "/api/v1/documents", null, "GET")
        synchronized(repository) {
            val stream = repository.accountFile.startWrite()
            try {
                stream.write(details.toString().toByteArray())
                repository.accountFile.finishWrite(stream)
            } catch (error: Exception) {
                repository.accountFile.failWrite(stream)
                throw error
            }
        }
    }
}
