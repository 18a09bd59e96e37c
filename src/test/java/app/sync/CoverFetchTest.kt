/*
 * Checks that SyncClient fetches a book cover from the SyncServer stub over HTTPS and keeps it as
 * a local file. trust() installs a default socket factory built from the stub's PKCS12 keys, so
 * HttpsURLConnection accepts the cover host. restore() puts the saved default back after each
 * test, so later tests get normal TLS. After logging in, the test asks findOrCreateBook twice for
 * the same title and author.
 */
package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.SyncClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.security.KeyStore
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@RunWith(RobolectricTestRunner::class)
class CoverFetchTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Captured when the test instance is created, before trust() replaces the default.
     */
    private val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun restore() = HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)

    /** Trusts the certificate of the stand-in's cover host, as the start command's trust store setting does. */
    private fun trust(keys: File) {
        // The keystore password must match the one the stub's PKCS12 file was written with, or
        // load fails.
        val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "covers".toCharArray()) } }
        val context = SSLContext.getInstance("TLS")
        context.init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }

    @Test
    fun coverOfAMatchingServerBookIsDownloadedOnceAndKept() {
        val png = File(folder.newFolder("covers"), "Dune.png")
        ImageIO.write(BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", png)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = SyncClient(context)
        Stub("SyncServer", folder.root.path).use { server ->
            trust(File(folder.root, "cover-host.p12"))
            LoginCoroutine(client, Account().apply { value = server.url }, "cora", "pw", true)()

            val cover = client.findOrCreateBook("Dune", "Frank Herbert")!!.coverPath!!
            // Deleting the served PNG shows that the downloaded file stands on its own: the length
            // check and the second lookup no longer have the server copy.
            png.delete()

            assertTrue(File(cover).length() > 0)
            // Saved covers are kept.
            assertEquals(cover, client.findOrCreateBook("Dune", "Frank Herbert")!!.coverPath)
        }
    }
}
