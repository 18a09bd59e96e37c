package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.SyncClient
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@RunWith(RobolectricTestRunner::class)
class CoverFetchTest {
    @get:Rule val folder = TemporaryFolder()

    private val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun restore() = HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)

    /** An HTTPS image host on loopback with a throwaway certificate that this test trusts. */
    private fun coverHost(image: ByteArray): HttpsServer {
        val keys = File(folder.root, "cover-host.p12")
        ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "host", "-keyalg", "RSA",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
            "-keystore", keys.path, "-storepass", "secret", "-keypass", "secret"
        ).start().waitFor()
        val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "secret".toCharArray()) } }
        val context = SSLContext.getInstance("TLS")
        context.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, "secret".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null
        )
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        return HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(context)
            createContext("/dune.png") { exchange ->
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.use { it.write(image) }
            }
            start()
        }
    }

    @Test
    fun coverOfAMatchingServerBookIsDownloadedOnceAndKept() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val host = coverHost(png)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = SyncClient(context)
        Stub("SyncServer").use { server ->
            LoginCoroutine(client, Account().apply { value = server.url }, "cora", "pw", true)()
            client.apiRequest(client.readAccount()!!, "/api/v1/documents", JSONObject().put("items", JSONArray().put(
                JSONObject().put("document", "dune").put("title", "Dune").put("author", "Frank Herbert")
                    .put("cover_url", "https://127.0.0.1:${host.address.port}/dune.png"))))

            val cover = client.findOrCreateBook("Dune", "Frank Herbert")!!.coverPath!!
            host.stop(0)

            assertTrue(File(cover).length() > 0)
            // Saved covers are used offline.
            assertEquals(cover, client.findOrCreateBook("Dune", "Frank Herbert")!!.coverPath)
        }
    }
}
