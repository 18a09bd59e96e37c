/*
 * Writes small EPUB files into external storage, scans them with BookFileScanner, and drives
 * bookListScreen and ComposeHelpers.BookActionMenu through the Compose test rule's text finders.
 * Each test puts its composable into a p0.j0_2 view, sets that as a ComponentActivity's content,
 * and idles the main looper for the first composition. It then acts on nodes by visible text,
 * waiting for idle before each check. Every activity made by start() is recorded so tearDown can
 * pause, stop and destroy it after the test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;
import app.books.AppHolder;
import app.catalog.Book;
import app.home2.HomeViewModel;
import app.opds.BookFileScanner;
import app.opds.KindleLibbyScanner;
import app.opds.SyncClient;
import app.ui.ComposeHelpers;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library screen (BookUiKt.bookListScreen) lists the books a scan finds; tap opens, long press hands the book to the menu. */
@RunWith(RobolectricTestRunner.class)
public class BookListScreenTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    private final java.util.List<org.robolectric.android.controller.ActivityController<ComponentActivity>> started = new java.util.ArrayList<>();

    // A Compose activity left running keeps a later test's composition from going idle.
    @org.junit.After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<ComponentActivity> c : started) c.pause().stop().destroy();
    }

    private ComponentActivity start() {
        org.robolectric.android.controller.ActivityController<ComponentActivity> c = Robolectric.buildActivity(ComponentActivity.class).setup();
        started.add(c);
        return c.get();
    }

    @Test
    public void listsTheScannedBooksAndReportsTapsAndLongPresses() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File folder = new File(Environment.getExternalStorageDirectory(), "Books");
        // With a title and creator in its metadata, alpha is expected to appear as Alpha with Ann
        // Author shown.
        epub(new File(folder, "alpha.epub"), "<dc:title>Alpha</dc:title><dc:creator>Ann Author</dc:creator>");
        // Empty metadata: the screen is expected to fall back to the file name, showing beta with
        // no author.
        epub(new File(folder, "beta.epub"), "");
        // BookFileScanner is run as the suspend block of runBlocking, so the scan finishes before
        // any composition starts.
        List<Book> scanned = (List<Book>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new BookFileScanner(new AppHolder(app, new KindleLibbyScanner(app, new SyncClient(app))), List.of(), null));

        // Both values are snapshot state, so setting them later makes the screen recompose with
        // the new list or flag.
        MutableState<List<Book>> books = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Boolean> scanning = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        List<String> events = new ArrayList<>();
        Function1 onOpen = book -> { events.add("open " + ((Book) book).title); return Unit.INSTANCE; };
        Function1 onLongPress = book -> { events.add("menu " + ((Book) book).title); return Unit.INSTANCE; };
        Function0 none = () -> Unit.INSTANCE;
        Function2 screen = (composer, changed) -> {
            // onOpen fills two callback slots, so a tap that reaches either records open; the
            // three no-op callbacks are not checked.
            BookUiKt.bookListScreen(books.getValue(), scanning.getValue(), true, onOpen, onOpen, onLongPress, none, none, none, "Library",
                    (app.compose.Composer) composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivity activity = start();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1, screen, true));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        node("Library").assertExists(null);
        // With scanning true and no books the progress text shows; once scanning turns false with
        // the list still empty, the empty-library text is expected instead.
        node("Scanning\u2026").assertExists(null);
        scanning.setValue(false);
        compose.waitForIdle();
        node("No EPUB books found").assertExists(null);

        books.setValue(scanned);
        compose.waitForIdle();
        node("Ann Author").assertExists(null);
        node("beta").assertExists(null);
        ActionsKt.performClick(node("Alpha"));
        // The long press is sent as the semantics action rather than a touch gesture, and the
        // event list must show the tap before it.
        ActionsKt.performSemanticsAction(node("beta"), SemanticsActions.INSTANCE.getOnLongClick());
        assertEquals(List.of("open Alpha", "menu beta"), events);
    }

    /** Long press, Rename in the book menu (ComposeHelpers.BookActionMenu), RenameJob, and the rescanned books show the new name. */
    @Test
    public void renamingFromTheBookMenuUpdatesTheList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Registers shared storage before HomeViewModel is constructed below.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Makes a package lookup by the app's uid return its own package name.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        File folder = new File(Environment.getExternalStorageDirectory(), "Books");
        epub(new File(folder, "beta.epub"), "");
        BookFileScanner scan = new BookFileScanner(new AppHolder(app, new KindleLibbyScanner(app, new SyncClient(app))), List.of(), null);
        HomeViewModel viewModel = new HomeViewModel(app);

        // Scanned once into a plain list, so the renamed title is checked through
        // viewModel.categoriesState rather than on screen.
        List<Book> books = (List<Book>) run(scan);
        E.StateRef menu = E.d_2.K(null, E.Z_2.i);
        // menu holds the long-pressed book, and the menu composable below is shown only while it
        // is non-null.
        Function1 onLongPress = book -> { menu.setValue(book); return Unit.INSTANCE; };
        Function1 none1 = book -> Unit.INSTANCE;
        Function0 none = () -> Unit.INSTANCE;
        Function2 screen = (composer, changed) -> {
            BookUiKt.bookListScreen(books, false, true, none1, none1, onLongPress, none, none, none, "Library", (app.compose.Composer) composer, 0);
            if (menu.getValue() != null) {
                // Rename as the home screen joins it: ScrollListBuilder kind 1 (RenameJob, then the menu closes).
                Function1 onRename = new app.home.ScrollListBuilder(viewModel, menu.getValue(), menu, 1);
                ComposeHelpers.BookActionMenu((Book) menu.getValue(), none, none, onRename, none, none, (androidx.compose.runtime.Composer) composer, 0);
            }
            return Unit.INSTANCE;
        };
        ComponentActivity activity = start();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1, screen, true));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        // Long press opens the menu, the first Rename click brings up the text field, the
        // replacement types Gamma into it and the second Rename click confirms.
        ActionsKt.performSemanticsAction(node("beta"), SemanticsActions.INSTANCE.getOnLongClick());
        compose.waitForIdle();
        ActionsKt.performClick(node("Rename"));
        compose.waitForIdle();
        androidx.compose.ui.test.TextActionsKt.performTextReplacement(compose.onNode(androidx.compose.ui.test.FiltersKt.hasSetTextAction(), false), "Gamma");
        ActionsKt.performClick(node("Rename"));
        compose.waitForIdle();
        // Polls up to 100 times, sleeping 20 ms and then idling the main looper, until
        // categoriesState holds a book titled Gamma; if it never does, the asserts below report
        // the failure.
        for (int i = 0; i < 100 && viewModel.categoriesState.getValue().stream().noneMatch(book -> book.title.equals("Gamma")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The file on disk is renamed too and keeps its .epub extension.
        assertEquals(List.of("Gamma.epub"), List.of(folder.list()));
        assertEquals(null, menu.getValue());
        assertEquals("Gamma", viewModel.categoriesState.getValue().get(0).title);
    }

    /** Delete asks first: Cancel goes back to the menu, Delete confirms. */
    @Test
    public void deleteInTheBookMenuAsksBeforeDeleting() {
        List<String> events = new ArrayList<>();
        // A book built directly, so the menu needs no scan or file on disk.
        Book book = new Book("/sdcard/Books/beta.epub", "beta", "", null, 0L);
        Function0 delete = () -> { events.add("delete"); return Unit.INSTANCE; };
        Function0 none = () -> Unit.INSTANCE;
        Function2 menu = (composer, changed) -> {
            ComposeHelpers.BookActionMenu(book, none, none, name -> Unit.INSTANCE, delete, none, (androidx.compose.runtime.Composer) composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivity activity = start();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1, menu, true));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        // The first Delete opens the confirmation rather than calling delete.
        ActionsKt.performClick(node("Delete"));
        compose.waitForIdle();
        node("Delete this book permanently?").assertExists(null);
        ActionsKt.performClick(node("Cancel"));
        compose.waitForIdle();
        // Cancel returned to the menu, so this Delete only reopens the confirmation and events
        // stays empty.
        ActionsKt.performClick(node("Delete"));
        compose.waitForIdle();
        assertEquals(List.of(), events);
        // This click hits the confirmation's Delete; the callback is expected to have run on
        // return, with no idle wait.
        ActionsKt.performClick(node("Delete"));
        assertEquals(List.of("delete"), events);
    }

    /**
     * runBlocking declares InterruptedException, which Java callers must handle; it is rethrown as
     * an AssertionError.
     */
    private static Object run(Function2 job) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Exact, case-sensitive match in the merged tree; acting on or asserting the result fails
     * unless exactly one node matches.
     */
    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    /**
     * Writes a minimal EPUB: container.xml names content.opf as the root file, and content.opf
     * wraps the given metadata in a package whose dc prefix is bound to the Dublin Core namespace.
     */
    public static void epub(File file, String metadata) throws Exception {
        // Creates the Books folder on first use; the result is ignored, so an existing folder is
        // fine.
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write(("<container><rootfiles><rootfile full-path=\"content.opf\"/></rootfiles></container>").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("content.opf"));
            zip.write(("<package xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><metadata>" + metadata + "</metadata></package>").getBytes("UTF-8"));
        }
    }
}
