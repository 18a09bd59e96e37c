/*
 * Exercises the reading stats screen and its calendar in Robolectric activities. Signed-in cases
 * first log in against a local Stub sync server through LoginCoroutine, which leaves an account
 * for the screen to use. One test closes the stub and feeds the stats from a cache file; another
 * keeps the stub open and syncs real progress. Every activity built through start() is recorded so
 * that tearDown can shut it down.
 */
package app.launcher2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.SyncClient
import app.sync.Stub
import com.garsavia.launcher.SyncAccountActivity
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stats screen shows the cached stats when the server is out of reach, and asks to sign in without an account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ReadingStatsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    // A Compose activity left running keeps the next test's composition from going idle.
    @org.junit.After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    /**
     * Builds and fully sets up a new activity, records it for tearDown, and returns it for
     * setContent.
     */
    private fun start() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()

    @Test
    fun showsTheTotalsOfTheCachedStats() {
        val client = SyncClient(ApplicationProvider.getApplicationContext<Context>())
        // The stub is only needed for the login. Leaving the use block closes it, so the screen
        // cannot reach a server afterwards.
        Stub("SyncServer").use { server -> LoginCoroutine(client, Account().apply { value = server.url }, "reader", "pw", true)() }
        // A single day dated today with 42 pages, which the weekly pages figure must show.
        val days = JSONArray().put(JSONObject().put("day", LocalDate.now().toString()).put("pages", 42))
        // The first time-of-day value is 3725. Read as seconds, that is 62 min 5 s, which the
        // screen must show as 1h 2m, dropping the seconds.
        val stats = JSONObject()
            .put("summary", JSONObject().put("tod", JSONArray(listOf(3725, 0, 0, 0))).put("devices", JSONArray().put(JSONObject())))
            .put("activity", JSONObject().put("days", days))
            .put("books", JSONArray())
        // Writes the stats where the screen looks for its cache: in the sync folder, under a name
        // built from the account key.
        File(client.syncDir, client.accountKey() + "-stats.json").writeText(stats.toString())
        // Drops the static cached account, so the screen resolves it again instead of reusing the
        // one left by the login.
        SyncClient.cachedAccount = null

        val activity = start()
        activity.setContent { UiHelpers.ReadingStatsScreen {} }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Weekly Pages").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("42").assertExists()
        compose.onNodeWithText("Time of Day").assertExists()
        compose.onNodeWithText("1h 2m").assertExists()
    }

    @Test
    fun aBookInProgressIsReadNowAndOnTheTimeline() {
        val client = SyncClient(ApplicationProvider.getApplicationContext<Context>())
        Stub("SyncServer").use { server ->
            LoginCoroutine(client, Account().apply { value = server.url }, "reader", "pw", true)()
            // Saves 3% progress (0.03) for one book, then pushes it to the still-running stub, so
            // the screen sees one book in progress.
            client.saveProgress("doc1", "Dune", "Frank Herbert", "dune.epub", 0.03, "chapter:1:0", System.currentTimeMillis())
            client.syncProgress()

            start().setContent { UiHelpers.ReadingStatsScreen {} }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Reading Now").fetchSemanticsNodes().isNotEmpty() }
            // Each figure stands over its label.
            val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].joinToString() }
            assertEquals("1", texts[texts.indexOf("Reading Now") - 1])
            compose.onNodeWithText("Timeline").performTouchInput { click() }
            compose.onNodeWithText("Dune").assertExists()
            // The 0.03 progress appears as 3%, next to 0 pages.
            compose.onNodeWithText("0 pages \u00b7 3%").assertExists()
        }
    }

    @Test
    fun signedOutShowsTheReasonAndSignInOpensTheAccountScreen() {
        val activity = start()
        activity.setContent { UiHelpers.ReadingStatsScreen {} }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in to view your reading stats").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Try Again").assertExists()
        compose.onNodeWithText("Sign In").performClick()
        // Sign In must start the account activity for a result, which the shadow activity records.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SyncAccountActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun calendarCountsTheShownMonthsReadingDays() {
        val today = LocalDate.now()
        val activity = start()
        // Marks today and the 1st and 2nd of the previous month. That gives 1 reading day in the
        // current month and 2 in the month before.
        activity.setContent { UiHelpers.ReadingCalendar(setOf(today, today.minusMonths(1).withDayOfMonth(1), today.minusMonths(1).withDayOfMonth(2))) }
        compose.onNodeWithText("Filled days = reading \u00b7 1 this month").assertExists()
        compose.onNodeWithContentDescription("chevron_left").performClick()
        // The month heading uses the default locale, as a full month name followed by the year.
        compose.onNodeWithText(today.minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))).assertExists()
        compose.onNodeWithText("Filled days = reading \u00b7 2 this month").assertExists()
    }
}
