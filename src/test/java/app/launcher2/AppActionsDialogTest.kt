/*
 * Checks the app's long-press dialog. It shows the app's label, and each option calls its own
 * callback and then the dismiss callback. When the pinned flag is set, the first option reads
 * Unpin.
 */
package app.launcher2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.catalog.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's long-press menu offers Pin (Unpin once pinned) and App info; each runs its action, then closes the menu. */
@RunWith(RobolectricTestRunner::class)
class AppActionsDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pinAndAppInfoRunTheirActionThenDismiss() {
        val app = AppInfo("com.example.alpha", "com.example.alpha.Main", "Alpha", null, 0)
        val calls = mutableListOf<String>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            // The callbacks are positional: pin, app info, dismiss. Each one appends a tag, so the
            // order of calls can be checked.
            UiHelpers.AppActionsDialog(app, false, { calls += "pin" }, { calls += "info" }, { calls += "dismiss" })
        }
        compose.onNodeWithText("Alpha").assertExists()
        compose.onNodeWithText("Pin").performClick()
        compose.onNodeWithText("App info").performClick()
        // Each action is recorded before its dismiss, so the dialog never closes ahead of the
        // action it runs.
        assertEquals(listOf("pin", "dismiss", "info", "dismiss"), calls)
        controller.get().setContent { UiHelpers.AppActionsDialog(app, true, {}, {}, {}) }
        compose.onNodeWithText("Unpin").assertExists()
        controller.pause().stop().destroy()
    }
}
