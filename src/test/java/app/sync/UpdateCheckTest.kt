/*
 * Checks LatestReleaseFetcher and UpdateDownloader against local stub servers that serve files
 * from a temporary folder. The fetcher and the app-store download find their server through the
 * updates.manifest and fdroid.server system properties, so a test sets one to its stub's URL and
 * clear() removes both after each test.
 */
package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.update.LatestReleaseFetcher
import app.update.Release
import app.update.UpdateDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val apk = "not really an apk".toByteArray()

    @After
    fun clear() {
        System.clearProperty("updates.manifest")
        System.clearProperty("fdroid.server")
    }

    /**
     * Writes the apk, serves it with the given version code and the name 9.9, and runs the fetcher
     * as a suspend block; returning inside use closes the stub once the fetch is done.
     */
    @Suppress("UNCHECKED_CAST")
    private fun check(versionCode: Int): Release? {
        File(folder.root, "launcher.apk").writeBytes(apk)
        Stub("UpdateServer", folder.root.path, "$versionCode", "9.9").use { server ->
            System.setProperty("updates.manifest", server.url + "/latest.json")
            return runBlocking(block = LatestReleaseFetcher(2, null) as suspend CoroutineScope.() -> Release?)
        }
    }

    @Test
    fun onlyAHigherVersionCodeIsOffered() {
        // 29881289 yields a release and the one-lower 29881288 yields null, so the cut-off lies
        // between these two codes.
        val release = check(29881289)!!
        assertEquals("9.9", release.versionName)
        assertTrue(release.apkUrl.endsWith("/launcher.apk"))
        // The expected value is lowercase hex, two digits per byte, so release.sha256 must come
        // back in that form.
        assertEquals(MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }, release.sha256)
        assertNull(check(29881288))
    }

    @Test
    fun downloadIsKeptOnlyWhenItsSha256Matches() {
        File(folder.root, "launcher.apk").writeBytes(apk)
        Stub("UpdateServer", folder.root.path, "29881289", "9.9").use { server ->
            val sha256 = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
            val good = runBlocking { UpdateDownloader().downloadUpdate(context, Release(29881289, "9.9", server.url + "/launcher.apk", sha256)) {} }
            assertEquals(String(apk), good.readText())

            // A 64-character hash that does not match the served bytes must make the download
            // throw.
            val error = runCatching {
                runBlocking { UpdateDownloader().downloadUpdate(context, Release(29881289, "9.9", server.url + "/launcher.apk", "0".repeat(64))) {} }
            }.exceptionOrNull()
            assertEquals("Update failed verification", error?.message)
            // The failed attempt must also leave no file where the good download was stored.
            assertFalse(good.exists())
        }
    }

    @Test
    fun appStoreDownloadThatIsNotTheSignedAuroraStoreIsRefused() {
        // These bytes are not a signed package, so the store download must be refused and nothing
        // kept as aurora-store.apk in filesDir.
        File(folder.root, "com.aurora.store_58.apk").writeBytes(apk)
        Stub("FDroidServer", folder.root.path).use { server ->
            System.setProperty("fdroid.server", server.url)
            val error = runCatching { runBlocking { UpdateDownloader().downloadAuroraStore(context) {} } }.exceptionOrNull()
            assertEquals("Download failed verification", error?.message)
            assertFalse(File(context.filesDir, "aurora-store.apk").exists())
        }
    }
}
