/*
 * Drives the update flow against a local Stub server. Its address is passed through the
 * updates.manifest system property, or through fdroid.server for the app store case. SyncTask
 * fills the progress, result and running Compose states. InstallTask streams its status text
 * through onMessage into messages, clears the installing flag and, on success, starts an install
 * activity that Robolectric records. The @After hook clears both properties so one test's server
 * address does not reach the next.
 */
package app.settings

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.sync.Stub
import app.update.Release
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.io.File

/** From the Settings header: the update check, then download with progress and install. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val messages = ArrayList<Any?>()
    /**
     * Status lines are kept in order, so tests can inspect the last and second-to-last messages.
     */
    private val onMessage: (Any?) -> Any? = { messages.add(it) }

    @After
    fun clear() {
        System.clearProperty("updates.manifest")
        System.clearProperty("fdroid.server")
    }

    @Suppress("UNCHECKED_CAST")
    private fun state(value: Any?) = mutableStateOf(value) as MutableState<Any?>

    @Test
    fun aNewerReleaseIsFoundDownloadedAndHandedToTheInstaller() {
        File(folder.root, "launcher.apk").writeBytes(ByteArray(50_000) { it.toByte() })
        Stub("UpdateServer", folder.root.path, "29881289", "9.9").use { server ->
            System.setProperty("updates.manifest", server.url + "/latest.json")
            val progress = state(null)
            val result = state(null)
            val running = state(true)
            // Invoking the task with the runBlocking scope waits for the check to finish before
            // the states are read.
            runBlocking { SyncTask(true, progress, result, running)(this) }
            val release = result.value as Release
            assertEquals("9.9", release.versionName)
            assertEquals(false, running.value)
            assertNull(progress.value)

            val installing = state(true)
            runBlocking { InstallTask(onMessage, ServerFlow(app, release), app, installing)(this) }
            assertEquals("Downloading… 100%", messages[messages.size - 2])
            // The last message is null, which clears the status after the "Downloading… 100%"
            // line.
            assertNull(messages.last())
            assertEquals(false, installing.value)
            val intent = Shadows.shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("application/vnd.android.package-archive", intent.type)
        }
    }

    @Test
    fun anAskedCheckWithNoNewerReleaseSaysUpToDate() {
        File(folder.root, "launcher.apk").writeBytes(ByteArray(10))
        Stub("UpdateServer", folder.root.path, "29881288", "1.0").use { server ->
            System.setProperty("updates.manifest", server.url + "/latest.json")
            val progress = state(null)
            val result = state(null)
            runBlocking { SyncTask(true, progress, result, state(true))(this) }
            assertNull(result.value)
            // With no newer release, result stays null and the progress text carries the answer
            // instead.
            assertEquals("Up to date", progress.value)
        }
    }

    @Test
    fun anAppStoreApkThatFailsVerificationIsNotInstalled() {
        File(folder.root, "com.aurora.store_58.apk").writeBytes(ByteArray(10))
        Stub("FDroidServer", folder.root.path).use { server ->
            System.setProperty("fdroid.server", server.url)
            val installing = state(true)
            runBlocking { InstallTask(onMessage, AppStoreDownloadCoroutine(app), app, installing)(this) }
            assertEquals("Download failed verification", messages.last())
            assertEquals(false, installing.value)
            // A failed verification starts no activity, so the installer is never opened.
            assertNull(Shadows.shadowOf(app).nextStartedActivity)
        }
    }
}
