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

/** H1: "Join Network" on the transfer screen starts the server, shows its address and state, and counts received files. */
@RunWith(RobolectricTestRunner::class)
class FileTransferScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun joinNetworkShowsTheAddressServerStateAndReceivedFiles() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var booksChanged = 0
        controller.get().setContent { UiHelpers.FileTransferScreen({ booksChanged++ }, {}) }
        compose.onNodeWithText("Join Network").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Server running").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("On the same Wi-Fi, open this address to send EPUBs.").assertExists()
        try {
            // The server binds on its own coroutine after the state shows "Server running".
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                try { java.net.Socket("127.0.0.1", 8080).close(); break } catch (e: java.net.ConnectException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(50)
                }
            }
            val upload = URL("http://127.0.0.1:8080/upload?to=books&name=Sent.epub").openConnection() as HttpURLConnection
            upload.requestMethod = "POST"
            upload.doOutput = true
            upload.outputStream.use { it.write(byteArrayOf(80, 75, 3, 4)) }
            assertEquals(200, upload.responseCode)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onNodeWithText("Received 1 file(s). Last: Sent.epub").assertExists()
            assertEquals(1, booksChanged)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
