/*
 * Robolectric tests that write a small EPUB into a temporary folder, open it in ReaderActivity and
 * drive the reader's Compose panels by tapping visible text. Each test starts with open(), which
 * builds the archive, launches the activity with the book's path and waits for the first chapter.
 * Panels are reached through ReaderAction, setPanel or the selection handler. Whenever a tap
 * should move to another chapter, the test sets bookLoaded to false before calling waitLoaded
 * again, so the wait concerns the newly opened chapter. Assertions read chapterIndex, panelState
 * and textView from the activity, along with the stored preferences, settings, bookmarks and
 * clippings.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import static com.garsavia.launcher.reader.ReaderActivityTest.put;
import static com.garsavia.launcher.reader.ReaderActivityTest.waitLoaded;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reader's panels (ReaderComposables.ContentsScreen) opened from the toolbar actions. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPanelsTest {
    /**
     * Holds the generated book; JUnit deletes it after each test, so each test can create its own
     * "two.epub" without newFile failing on an existing file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The empty rule sets no content of its own; its finders search whatever ReaderActivity has
     * composed, so each test must launch the activity before using them.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /**
     * Opens the default book: two chapters, the first holding one short paragraph.
     */
    private ReaderActivity open() throws Exception {
        return open("<p>The first chapter.</p>");
    }

    /**
     * Opens a two-chapter book whose first chapter body is the given markup.
     */
    private ReaderActivity open(String firstChapter) throws Exception {
        return open(firstChapter, 2);
    }

    /**
     * Writes an EPUB with the given number of spine entries, launches ReaderActivity on it and
     * blocks until it has loaded. The file name is fixed, so this can run only once per test.
     */
    private ReaderActivity open(String firstChapter, int chapters) throws Exception {
        File file = folder.newFile("two.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            // The container names OEBPS/content.opf, which is where the package document is
            // written below.
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder items = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            // Builds the manifest items and spine refs in step: for chapters = 3 this gives ids c1
            // to c3, hrefs ch1.xhtml to ch3.xhtml, and spine order c1, c2, c3.
            for (int i = 1; i <= chapters; i++) {
                items.append("<item id=\"c").append(i).append("\" href=\"ch").append(i).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
                // Chapters 1 and 2 are skipped here because their bodies are written after the
                // loop, so each file name goes into the zip once.
                if (i > 2) {
                    put(zip, "OEBPS/ch" + i + ".xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>Chapter " + i + ".</p></body></html>");
                }
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Two Chapters</dc:title><dc:language>en</dc:language></metadata>"
                    + "<manifest>" + items + "</manifest><spine>" + spine + "</spine></package>");
            put(zip, "OEBPS/ch1.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body>" + firstChapter + "</body></html>");
            // Chapter two's paragraph carries id n1, the target of the footnote link used in
            // linksPanelFollowsALinkOrSaysItIsMissing.
            put(zip, "OEBPS/ch2.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p id=\"n1\">The second chapter.</p></body></html>");
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReaderActivity.class).putExtra("book_path", file.getPath());
        // setup() takes the activity through create, start, resume and visible before waitLoaded
        // is called.
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        waitLoaded(activity);
        return activity;
    }



    /**
     * Waits for Compose to settle, clicks the single node whose text matches exactly and
     * case-sensitively in the merged tree, then waits again so the click's effects have run before
     * the caller asserts. The click fails if no node, or more than one node, matches.
     */
    private void tap(String text) {
        compose.waitForIdle();
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, text, false, false, false));
        compose.waitForIdle();
    }

    @Test
    public void contentsPanelOpensATappedChapter() throws Exception {
        ReaderActivity activity = open();
        // Right after opening, the reader is on chapter index 0, so the check icon asserted below
        // belongs to the first row.
        new ReaderAction(activity, 12).invoke();
        // The current chapter's row carries the check icon (ChapterRowContent).
        compose.waitForIdle();
        // The icon is looked up in the unmerged tree, where its own content description is still a
        // separate node.
        FindersKt.onNodeWithContentDescription(compose, "check", false, false, true).assertExists(null);
        tap("2. ch2");
        // Tapping a chapter row closes the panel, leaving panelState null.
        assertNull(activity.panelState.getValue());
        activity.bookLoaded = false;
        waitLoaded(activity);
        // Row "2. ch2" is the second spine item, so the zero-based index is 1.
        assertEquals(1, activity.chapterIndex);
        assertTrue(activity.textView.getText().toString().contains("The second chapter."));
    }

    @Test
    public void contentsPanelScrollsToAChapterBelowTheScreen() throws Exception {
        // Sixty chapters make the lazy list taller than the screen, so the last row is not
        // composed until the list scrolls to it.
        ReaderActivity activity = open("<p>The first chapter.</p>", 60);
        new ReaderAction(activity, 12).invoke();
        compose.waitForIdle();
        // The list takes the user's scrolling (ScrollbarLazyColumn), so the last chapter can be reached.
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false),
                FiltersKt.hasText("60. ch60", false, false));
        tap("60. ch60");
        activity.bookLoaded = false;
        waitLoaded(activity);
        // "60. ch60" is the last of sixty spine entries, zero-based index 59.
        assertEquals(59, activity.chapterIndex);
    }

    @Test
    public void fontPanelSavesTheChosenSize() throws Exception {
        ReaderActivity activity = open();
        new ReaderAction(activity, 11).invoke();
        tap("Font Size");
        tap("24");
        // The stored value is the size itself, 24, not its position in the list of sizes.
        assertEquals(24, activity.getPreferences().getInt("font_size", 0));
        // The reader redraws with the new size.
        waitLoaded(activity);
        // getTextSize returns pixels; dividing by scaledDensity converts back to sp, so 24 sp at a
        // density of 2 reads as 48 px and then 24.
        assertEquals(24f, activity.textView.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void displayPanelTogglesNightMode() throws Exception {
        ReaderActivity activity = open();
        new ReaderAction(activity, 1).invoke();
        tap("Display");
        tap("Night Mode");
        assertTrue(activity.getSettings().isSettingEnabled(ReaderSettings.nightMode));
        // Night mode draws the text in white.
        assertEquals(android.graphics.Color.WHITE, activity.textView.getCurrentTextColor());
    }

    @Test
    public void clippingsPanelGoesToAndDeletesAClipping() throws Exception {
        ReaderActivity activity = open();
        String text = activity.textView.getText().toString();
        // Selects the phrase "first chapter": from the index of "first" to 13 characters further
        // on.
        int start = text.indexOf("first");
        new SelectionActionHandler(activity, 1).k(start, start + "first chapter".length());
        // Runs the main-looper work posted by the handler so the clipping is stored before it is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();
        // The row label is whatever title ClippingNode derives from the stored JSON, so the test
        // taps that rather than a fixed string.
        String title = new ClippingNode((org.json.JSONObject) activity.getClippingsStore().getItems().get(0)).title;
        // Moves off the clipped passage so that "Go to Passage" has to bring the reader back to
        // chapter index 0.
        activity.turnPage(1);
        waitLoaded(activity);
        // The clipping is listed under its chapter's name; its page goes to the passage.
        activity.setPanel(new ChaptersNode(2));
        tap(title);
        // The clipping's page shows its text (ClippingItemContent).
        FindersKt.onNodeWithText(compose, "first chapter", false, false, false).assertExists(null);
        tap("Go to Passage");
        activity.bookLoaded = false;
        waitLoaded(activity);
        assertEquals(0, activity.chapterIndex);

        activity.setPanel(new ChaptersNode(2));
        tap(title);
        tap("Delete Clipping");
        // Deleting from the clipping's page removes it from the store, leaving no items.
        assertTrue(activity.getClippingsStore().getItems().isEmpty());
        // The panel goes back to the clippings tab, which now shows the first commit's empty state (EmptyStateItem).
        FindersKt.onNodeWithText(compose, "No clippings yet. Long-press the page, adjust the selection, then choose Clip.", false, false, false).assertExists(null);
    }

    @Test
    public void bookmarksPanelGoesToAndDeletesABookmark() throws Exception {
        ReaderActivity activity = open();
        // Bookmarks a page in chapter index 1, so following the bookmark later shows up as a
        // change from chapter 0.
        activity.turnPage(1);
        waitLoaded(activity);
        new ReaderAction(activity, 3).invoke();
        // The row is labelled with the bookmark's text field, and its percent is shown beside it.
        org.json.JSONObject bookmark = activity.getBookmarks().get(0);
        String title = bookmark.optString("text");
        // Goes back to chapter 0 so that tapping the bookmark has to change chapterIndex to 1.
        ReaderActivity.openChapter(activity, 0, 0, false, null, null, null, null, 0);
        activity.bookLoaded = false;
        waitLoaded(activity);
        // A bookmark row (text, then its percent) goes to the bookmark; a long press deletes it.
        activity.setPanel(new ChaptersNode(0));
        tap("Bookmarks");
        FindersKt.onNodeWithText(compose, bookmark.optInt("percent") + "%", false, false, false).assertExists(null);
        tap(title);
        activity.bookLoaded = false;
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);

        activity.setPanel(new ChaptersNode(1));
        compose.waitForIdle();
        // The long press is sent as the node's semantics long-click action rather than as a touch
        // gesture.
        ActionsKt.performSemanticsAction(FindersKt.onNodeWithText(compose, title, false, false, false),
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnLongClick());
        compose.waitForIdle();
        assertTrue(activity.getBookmarks().isEmpty());
        FindersKt.onNodeWithText(compose, "No bookmarks yet. Use the bookmark button at the top of the page.", false, false, false).assertExists(null);
    }

    @Test
    public void fontListChoosesAndRemovesFonts() throws Exception {
        ReaderActivity activity = open();
        // A font file placed in the app's fonts folder should be listed by its base name, "Mine",
        // with the Wi-Fi transfer note.
        File mine = new File(activity.getFilesDir(), "fonts/Mine.ttf");
        mine.getParentFile().mkdirs();
        // The source path is relative, so the test has to run with the module directory as its
        // working directory.
        java.nio.file.Files.copy(new File("src/main/res/font/noto_sans.ttf").toPath(), mine.toPath());
        new ReaderAction(activity, 11).invoke();
        tap("Choose Font");
        tap("Noto Sans");
        assertEquals("Noto Sans", activity.getSettings().getFontFamily());
        // A font sent with Wi-Fi transfer goes with a long press.
        FindersKt.onNodeWithText(compose, "Sent with Wi-Fi transfer", false, false, false).assertExists(null);
        ActionsKt.performSemanticsAction(FindersKt.onNodeWithText(compose, "Mine", false, false, false),
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnLongClick());
        compose.waitForIdle();
        // Removing the font deletes its file as well as its row.
        assertTrue(!mine.exists());
        FindersKt.onNodeWithText(compose, "Mine", false, false, false).assertDoesNotExist();
    }

    @Test
    public void looksUpWordsInTheChosenDictionary() throws Exception {
        ReaderActivity activity = open();
        java.util.Map<String, String> words = new java.util.HashMap<>();
        words.put("first", "coming before all others");
        // Builds a one-word, uncompressed StarDict dictionary named "tiny" under
        // dictionaries/tiny, with plain-text entries.
        StarDictReaderTest.dictionary(new File(activity.getFilesDir(), "dictionaries/tiny"), "tiny", words, "m", false);
        new ReaderAction(activity, 1).invoke();
        tap("Dictionary");
        tap("tiny");
        // The chosen dictionary is saved under the "dictionary" preference by its folder name.
        assertEquals("tiny", activity.getPreferences().getString("dictionary", null));

        lookUp(activity, "first");
        FindersKt.onNodeWithText(compose, "coming before all others", false, false, false).assertExists(null);
        // "chapter" is in the page text but not in the dictionary, so the lookup panel shows the
        // no-definition message.
        lookUp(activity, "chapter");
        FindersKt.onNodeWithText(compose, "No definition for \u201cchapter\u201d in tiny.", false, false, false).assertExists(null);
        // Without an app for the word, the reader says how to add one.
        tap("Look Up in Dictionary App");
        // The toast is the reader's message when no dictionary app handles the lookup.
        assertEquals("Add a dictionary to the dictionaries folder or install a dictionary app", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** "Define" on the word in the selection bar, then the lookup panel once it has loaded. */
    private void lookUp(ReaderActivity activity, String word) throws InterruptedException {
        // Closes any panel first, so the loop below can tell from panelState when the lookup panel
        // appears.
        activity.setPanel(null);
        String text = activity.textView.getText().toString();
        int start = text.indexOf(word);
        // The word must occur in the page text; otherwise indexOf returns -1 and the range starts
        // before the text.
        new SelectionActionHandler(activity, 0).k(start, start + word.length());
        // Polls up to 200 times, 25 ms apart (about five seconds), running the main looper each
        // time until the lookup panel is set.
        for (int i = 0; i < 200 && activity.panelState.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        compose.waitForIdle();
    }

    @Test
    public void autoPageTurnPanelStartsTheTimer() throws Exception {
        ReaderActivity activity = open();
        new ReaderAction(activity, 1).invoke();
        tap("Auto Page Turn");
        tap("1 page/min");
        // Starting the timer sets syncState to 1.
        assertEquals(1, activity.syncState);
        // Advancing the paused main looper by 61 seconds lets a one-page-per-minute timer fire
        // once; on the short first chapter, that turn lands on chapter index 1.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        activity.bookLoaded = false;
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);
    }

    @Test
    public void goToPercentOpensThatPartOfTheBook() throws Exception {
        ReaderActivity activity = open();
        new ReaderAction(activity, 12).invoke();
        // The row's label is the progress as a truncated whole percentage: a progress of 0.0 gives
        // "0%".
        tap((int) (100 * activity.getProgress()) + "%");
        // The dialog's seek bar (the first commit's "Go to Position" card), set to 60 as a user
        // would: of two chapters, the second one. Go jumps there.
        java.util.ArrayList<android.view.View> bars = new java.util.ArrayList<>();
        // Finds the seek bar in the dialog's view tree by its content description.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(bars, "Reading Position", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        android.os.Bundle value = new android.os.Bundle();
        value.putFloat(android.view.accessibility.AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 60f);
        // The call returns false if the bar refuses the value, and the assertion catches that.
        assertTrue(bars.get(0).performAccessibilityAction(android.R.id.accessibilityActionSetProgress, value));
        tap("Go");
        compose.waitForIdle();
        assertNull(activity.panelState.getValue());
        activity.bookLoaded = false;
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);
    }

    @Test
    public void linksPanelFollowsALinkOrSaysItIsMissing() throws Exception {
        // Chapter one holds two links: "1" points to n1 in ch2.xhtml, and "2" points to a file
        // that is not in the book.
        ReaderActivity activity = open("<p>The first chapter<a href=\"ch2.xhtml#n1\">1</a> and <a href=\"gone.xhtml#x\">2</a>.</p>");
        new ReaderAction(activity, 2).invoke();
        // The broken link is tried first; the panel stays open and shows the not-found message.
        tap("2");
        FindersKt.onNodeWithText(compose, "Footnote not found", false, false, false).assertExists(null);
        tap("1");
        // Following a working link closes the panel and opens chapter index 1.
        assertNull(activity.panelState.getValue());
        activity.bookLoaded = false;
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);
    }
}
