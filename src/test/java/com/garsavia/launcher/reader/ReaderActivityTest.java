/*
 * Builds a two-chapter EPUB in a temporary folder, opens it in ReaderActivity, and checks chapter
 * turns, the saved position, bookmarks, clippings, night mode and timed page turns. Chapter loads
 * finish asynchronously, so every test calls waitLoaded after opening or turning. Tests reach
 * activity fields such as textView, chapterIndex and syncState directly, along with helper classes
 * from app.reader.
 */
package com.garsavia.launcher.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An EPUB opened through the book_path extra, a page turned, the position kept on pause. */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    /**
     * The folder is removed after each test, and newFile fails if the name already exists, so
     * book() can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File book() throws Exception {
        File file = folder.newFile("two.epub");
        // The EPUB container format expects mimetype as the first entry.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            // container.xml names OEBPS/content.opf as the package file, whose hrefs are relative
            // to OEBPS/.
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            // The spine lists c1 then c2, giving chapter indexes 0 and 1; dc:title becomes the
            // activity title.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Two Chapters</dc:title><dc:creator>A. Writer</dc:creator><dc:language>en</dc:language></metadata>"
                    + "<manifest><item id=\"c1\" href=\"ch1.xhtml\" media-type=\"application/xhtml+xml\"/><item id=\"c2\" href=\"ch2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                    + "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            put(zip, "OEBPS/ch1.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>The first chapter.</p></body></html>");
            put(zip, "OEBPS/ch2.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>The second chapter.</p></body></html>");
        }
        return file;
    }

    /**
     * Writes one entry encoded as UTF-8.
     */
    public static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Runs the main looper until the chapter load (on background dispatchers) has finished. */
    public static void waitLoaded(ReaderActivity activity) throws InterruptedException {
        // Waits for both the loaded flag and some text, up to 200 rounds of 25 ms, about five
        // seconds, without failing on timeout.
        for (int i = 0; i < 200 && !(activity.bookLoaded && activity.textView.length() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle delivers work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheBookTurnsToTheNextChapterAndKeepsThePosition() throws Exception {
        File file = book();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReaderActivity.class).putExtra("book_path", file.getPath());
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        ReaderActivity activity = controller.get();
        waitLoaded(activity);
        assertEquals("Two Chapters", activity.getTitle().toString());
        assertTrue(activity.textView.getText().toString().contains("The first chapter."));

        // One short page: the next turn opens chapter 2.
        activity.turnPage(1);
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);
        assertTrue(activity.textView.getText().toString().contains("The second chapter."));

        // Pausing stores the chapter under the book's canonical path plus ".chapter"; the -1
        // default would mean nothing was saved.
        controller.pause();
        SharedPreferences preferences = activity.getPreferences();
        assertEquals(1, preferences.getInt(file.getCanonicalPath() + ".chapter", -1));

        // Turning past the last page finishes the book.
        activity.turnPage(1);
        // No waitLoaded here: the finished status is expected at once, as nothing more is loaded.
        assertEquals("Book finished", activity.statusView.getText().toString());
    }

    @Test
    public void bookmarksAndClipsThePage() throws Exception {
        File file = book();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReaderActivity.class).putExtra("book_path", file.getPath());
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        waitLoaded(activity);

        // The header's bookmark button adds a bookmark here, a second press removes it.
        new app.reader.ReaderAction(activity, 3).invoke();
        // Invoking the same action twice adds and then removes the bookmark, and the button's
        // description follows the state.
        assertEquals(1, activity.getBookmarks().size());
        assertEquals("Remove Bookmark", activity.bookmarkButton.getContentDescription().toString());
        new app.reader.ReaderAction(activity, 3).invoke();
        assertTrue(activity.getBookmarks().isEmpty());

        // "Clip" on a selection stores a clipping and highlights it.
        String text = activity.textView.getText().toString();
        int start = text.indexOf("first");
        // The range covers "first chapter": from its index in the text to that index plus 13
        // characters.
        new app.reader.SelectionActionHandler(activity, 1).k(start, start + "first chapter".length());
        // Idling lets the stored clipping and its highlight reach the activity before the counts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getClippingsStore().getItems().size());
        assertEquals(1, activity.getChapterHighlights().size());
    }

    @Test
    public void nightModeAndAutoPageTurn() throws Exception {
        File file = book();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReaderActivity.class).putExtra("book_path", file.getPath());
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        waitLoaded(activity);

        // Night mode turns the page white on black.
        activity.getSettings().setSettingIndex(app.reader.ReaderSettings.nightMode, 1);
        // The setting takes effect only when applySettings runs.
        activity.applySettings();
        assertEquals(android.graphics.Color.WHITE, activity.textView.getCurrentTextColor());

        // 1 page a minute turns to the next chapter after a minute.
        activity.syncState = 1;
        activity.restartSyncTask();
        // Advancing the looper clock 61 seconds passes the one-minute interval, and the turn past
        // chapter 1's single page loads chapter 2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitLoaded(activity);
        assertEquals(1, activity.chapterIndex);
    }
}
