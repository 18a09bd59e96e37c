/*
 * Checks that KindleLibbyScanner turns a Kindle book folder into a reading state named from the
 * SyncServer stub's lookup data, and adds it to the synced library. The test writes the lookup
 * JSON for one ASIN and makes a matching folder under the Kindle app's data directory on external
 * storage. It then marks the active network as having internet, logs in, and runs
 * NewestEntryPicker over the scanner.
 */
package app.sync

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.catalog.ExternalReadingState
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.KindleLibbyScanner
import app.opds.NewestEntryPicker
import app.opds.SyncClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KindleLookupTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun kindleBookIsNamedFromTheLookupAndAddedToTheSyncedLibrary() {
        File(folder.newFolder("kindle"), "EBOK_B0ABCDEFGH.json").writeText("""{"title":"The Hobbit","author":"J. R. R. Tolkien"}""")
        File(Environment.getExternalStorageDirectory(), "Android/data/com.amazon.kindle/files/B0ABCDEFGH").mkdirs()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Connectivity now reports the active network as having internet access for the lookup.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val client = SyncClient(context)
        Stub("SyncServer", folder.root.path).use { server ->
            LoginCoroutine(client, Account().apply { value = server.url }, "kim", "pw", true)()

            @Suppress("UNCHECKED_CAST")
            val item = runBlocking(block = NewestEntryPicker(KindleLibbyScanner(context, client), null) as suspend CoroutineScope.() -> ExternalReadingState?)!!

            assertEquals("The Hobbit", item.title)
            assertEquals("J. R. R. Tolkien", item.author)
            assertEquals("kindle://book/?action=open&asin=B0ABCDEFGH", item.launchUri)
            val documents = client.apiRequest(client.readAccount()!!, "/api/v1/documents").getJSONArray("items")
            // The library's first item is the ASIN with a "kindle-" prefix, so the scan also
            // registered the book on the server.
            assertEquals("kindle-B0ABCDEFGH", documents.getJSONObject(0).getString("document"))
        }
    }
}
