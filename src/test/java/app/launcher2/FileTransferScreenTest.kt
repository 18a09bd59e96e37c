package app.launcher2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Join Network" on the transfer screen starts the server, shows its address and state, counts received files, and the book scan lists them. */
@RunWith(RobolectricTestRunner::class)
class FileTransferScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun joinNetworkShowsTheAddressServerStateAndReceivedFiles() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Gives the shadow environment an external storage directory, where the server can write
        // received books.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(context.packageManager).setPackagesForUid(context.applicationInfo.uid, context.packageName)
        val viewModel = app.home2.HomeViewModel(context)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // onBooksChanged as the home screen joins it: the book scan (HomeViewModel.refresh).
        controller.get().setContent { UiHelpers.FileTransferScreen({ viewModel.refresh() }, {}) }
        compose.onNodeWithText("Join Network").performClick()
        // Polls the semantics tree for up to 10 s until the server state text appears.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Server running").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("On the same Wi-Fi, open this address to send EPUBs.").assertExists()
        try {
            // The server binds on its own coroutine after the state shows "Server running".
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                // A refused connection means the port is not bound yet. The loop retries every 50
                // ms and rethrows the last refusal once the 10 s deadline has passed.
                try { java.net.Socket("127.0.0.1", 8080).close(); break } catch (e: java.net.ConnectException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(50)
                }
            }
            val upload = URL("http://127.0.0.1:8080/upload?to=books&name=Sent.epub").openConnection() as HttpURLConnection
            upload.requestMethod = "POST"
            upload.doOutput = true
            val book = java.io.File.createTempFile("sent", ".epub").also { app.ui2.BookListScreenTest.epub(it, "") }
            upload.outputStream.use { it.write(book.readBytes()) }
            assertEquals(200, upload.responseCode)
            // Runs the main-looper work queued by the upload, so the receive count is on screen
            // before the text check.
            shadowOf(Looper.getMainLooper()).idle()
            compose.onNodeWithText("Received 1 file(s). Last: Sent.epub").assertExists()
            // The scan's result can arrive later. This waits up to about 2 s (100 rounds of 20
            // ms), idling the main looper each round so the result can reach categoriesState.
            for (i in 0 until 100) {
                if (viewModel.categoriesState.value.any { it.title == "Sent" }) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(listOf("Sent"), viewModel.categoriesState.value.map { it.title })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
