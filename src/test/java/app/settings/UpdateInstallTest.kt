package app.settings

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.sync.Stub
import app.update.Release
import app.update.UpdateDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** J1: the Settings update check (SyncTask) and the download and install of a release (InstallTask). */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val folder = Files.createTempDirectory("updates").toFile()

    @After
    fun clear() {
        System.clearProperty("updates.manifest")
        folder.deleteRecursively()
    }

    private fun checkAndInstall(sha256: (Release) -> String): Pair<List<Any?>, Intent?> {
        File(folder, "launcher.apk").writeBytes(ByteArray(4096) { it.toByte() })
        Stub("UpdateServer", folder.path, "29881300", "9.9").use { server ->
            System.setProperty("updates.manifest", server.url + "/latest.json")
            val running = mutableStateOf<Any?>(true)
            val result = mutableStateOf<Any?>(null)
            runBlocking { (SyncTask(true, mutableStateOf(null), result, running) as suspend (CoroutineScope) -> Unit).invoke(this) }
            assertEquals(false, running.value)
            val release = result.value as Release
            assertEquals("9.9", release.versionName)

            val messages = ArrayList<Any?>()
            val installing = mutableStateOf<Any?>(true)
            val fetch: suspend (Any?) -> Any? = { onProgress ->
                @Suppress("UNCHECKED_CAST")
                UpdateDownloader().downloadUpdate(context, Release(release.versionCode, release.versionName, release.apkUrl, sha256(release)), onProgress as (Int) -> Unit)
            }
            @Suppress("UNCHECKED_CAST")
            val download = j2.e_2 { onProgress, continuation -> (fetch as Function2<Any?, Any?, Any?>).invoke(onProgress, continuation) }
            runBlocking { (InstallTask(j2.c_2 { messages.add(it) }, download, context, installing) as suspend (CoroutineScope) -> Unit).invoke(this) }
            assertEquals(false, installing.value)
            return messages to shadowOf(context as android.app.Application).nextStartedActivity
        }
    }

    @Test
    fun aNewerReleaseIsDownloadedAndHandedToTheInstaller() {
        val (messages, intent) = checkAndInstall { it.sha256 }
        assertEquals("Downloading… 100%", messages.last())
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
    }

    @Test
    fun aDownloadFailingVerificationIsReportedAndNotInstalled() {
        val (messages, intent) = checkAndInstall { "0".repeat(64) }
        assertEquals("Update failed verification", messages.last())
        assertNull(intent)
        assertFalse(File(context.filesDir, "crosspoint-update.apk").exists())
    }
}
