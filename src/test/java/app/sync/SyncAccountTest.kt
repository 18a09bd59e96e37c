/*
 * Runs sign-up, log-in and logout through LoginCoroutine and ConnectSyncCoroutine against a local
 * SyncServer stub and checks what the SyncClient stores. The stub is started once before the class
 * and closed after it, so both tests talk to the same server, under the different names ann and
 * bob.
 */
package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home2.ConnectSyncCoroutine
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.SyncClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncAccountTest {
    companion object {
        lateinit var server: Stub

        @BeforeClass @JvmStatic fun start() { server = Stub("SyncServer") }

        @AfterClass @JvmStatic fun stop() = server.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val client = SyncClient(context)
    /**
     * The trailing slash is added here, yet the first test expects the stored server to equal the
     * URL without it.
     */
    private val account = Account().apply { value = server.url + "/" }

    /**
     * Returns an empty string when the block succeeds and the exception's message when it throws,
     * so the asserts compare the refusal text directly.
     */
    private fun failure(block: () -> Unit) = try { block(); "" } catch (error: Exception) { error.message }

    @Test
    fun signUpThenLogInSavesTheAccountAndLogoutForgetsIt() {
        LoginCoroutine(client, account, "ann", "secret", true)()
        assertTrue(client.isLoggedIn())
        assertEquals(server.url, client.readAccount()!!.getString("server"))
        // Seeds the cache with the current id so the next step can show that ConnectSyncCoroutine,
        // run while logged in, clears it along with the login.
        SyncClient.cachedAccount = Pair(client.accountId(), org.json.JSONObject())
        ConnectSyncCoroutine(client)()
        assertFalse(client.isLoggedIn())
        assertEquals(null, SyncClient.cachedAccount)

        LoginCoroutine(client, account, "ann", "secret", false)()
        assertEquals(SyncClient.computeAccountKey(client.readAccount()!!), client.accountId())
    }

    @Test
    fun takenNameAndWrongPasswordAreRefused() {
        LoginCoroutine(client, account, "bob", "one", true)()
        client.logout()
        assertEquals("That username is already registered. Try Log in.", failure { LoginCoroutine(client, account, "bob", "two", true)() })
        assertEquals("Sync sign-in expired or incorrect", failure { LoginCoroutine(client, account, "bob", "two", false)() })
        assertFalse(client.isLoggedIn())
    }
}
