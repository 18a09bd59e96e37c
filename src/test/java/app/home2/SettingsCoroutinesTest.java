/*
 * Runs the view model's suspending jobs to completion with runBlocking, then reads the stored
 * LauncherSettings as the first value of the repository's settings flow. Each job object is a
 * Function2 that runBlocking invokes as the coroutine body. reset builds a fresh view model and
 * runs ClearCacheJob. The reset test shows that job putting the theme back to LYRA, turning the
 * date back on and setting the item order back to null, so each test starts from defaults.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Appearance;
import app.catalog.NavTarget;
import app.catalog.OpdsServer;
import app.catalog.SleepScreenMode;
import app.catalog.Theme;
import app.opds.LauncherSettings;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Data changed through the view model's jobs, as the screens launch them, and read
 * back through the repository.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCoroutinesTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeViewModel viewModel;

    /**
     * runBlocking holds the test thread until the job's coroutine finishes, so the next read sees
     * its write.
     */
    private static void run(Function2 job) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
    }

    private LauncherSettings read() throws InterruptedException {
        // FlowKt.first is a suspend function, so from Java the lambda passes runBlocking's
        // continuation explicitly. It returns as soon as the flow emits one value.
        return (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getRepository().getSettingsFlow(), (Continuation) continuation));
    }

    @Before
    public void reset() throws InterruptedException {
        // Environment.isExternalStorageManager reads the first external storage and looks the app up
        // by its uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        viewModel = new HomeViewModel(app);
        run(new ClearCacheJob(viewModel, null));
    }

    @Test
    public void homeThemeIsChosen() throws InterruptedException {
        run(new ReorderItemsCoroutine(viewModel, Theme.CAROUSEL, null));
        assertEquals(Theme.CAROUSEL, read().theme);
    }

    @Test
    public void appearanceAndHeaderTogglesAreSet() throws InterruptedException {
        // Four separate jobs each change one field. None of them sets the battery flag, so its
        // expected true value checks that these writes leave the other fields as they were.
        run(new DeleteItemCoroutine(viewModel, Appearance.DARK, null));
        run(new SetMutedCoroutine(viewModel, false, null));
        run(new SetVisibleCoroutine(viewModel, false, null));
        run(new SetDoubleTapRefreshCoroutine(viewModel, true, null));
        LauncherSettings settings = read();
        assertEquals(Appearance.DARK, settings.appearance);
        assertFalse(settings.showLauncherDate);
        assertFalse(settings.showLauncherClock);
        assertTrue(settings.showLauncherBattery);
        assertTrue(settings.doubleTapRefresh);
    }

    @Test
    public void sleepScreenModeIsChosen() throws InterruptedException {
        run(new SetSortOrderCoroutine(viewModel, SleepScreenMode.COVER, null));
        assertEquals(SleepScreenMode.COVER, read().sleepScreenMode);
    }

    @Test
    public void homeItemsAreSavedInTheirOrder() throws InterruptedException {
        // The order list keeps all three entries as given, while homeMenuItems keeps only the
        // menu: entries as targets: menu:apps becomes ALL_APPS, menu:library becomes BROWSE_BOOKS,
        // and a/A is left out.
        run(new LibraryUpdateTask(viewModel, Arrays.asList("menu:apps", "a/A", "menu:library"), null));
        LauncherSettings settings = read();
        assertEquals(Arrays.asList("menu:apps", "a/A", "menu:library"), settings.homeItemOrder);
        assertEquals(Arrays.asList(NavTarget.ALL_APPS, NavTarget.BROWSE_BOOKS), settings.homeMenuItems);
    }

    @Test
    public void resetRestoresTheDefaults() throws InterruptedException {
        run(new ReorderItemsCoroutine(viewModel, Theme.CAROUSEL, null));
        run(new SetMutedCoroutine(viewModel, false, null));
        // Running ClearCacheJob after two changes is the reset under test; the theme, the date
        // flag and the item order are expected back at their defaults.
        run(new ClearCacheJob(viewModel, null));
        LauncherSettings settings = read();
        assertEquals(Theme.LYRA, settings.theme);
        assertTrue(settings.showLauncherDate);
        assertNull(settings.homeItemOrder);
    }

    @Test
    public void catalogServerFromTheServerDialogIsSaved() throws InterruptedException {
        // The server is saved through the view model, then read back from the server store rather
        // than from the settings flow.
        run(new MoveItemCoroutine(viewModel, new OpdsServer("1", "Shelf", "http://127.0.0.1:9/opds", "", ""), null));
        List servers = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.getServerStore().loadServers((Continuation) continuation));
        assertEquals(1, servers.size());
        assertEquals("Shelf", ((OpdsServer) servers.get(0)).name);
    }

    @Test
    public void deletedBookFileIsRemoved() throws Exception {
        java.io.File book = new java.io.File(app.getFilesDir(), "Old Book.epub");
        assertTrue(book.createNewFile());
        // SearchJob with a file path is expected to delete that file. The file sits in the app's
        // files directory, so no external storage path is involved.
        run(new SearchJob(viewModel, book.getPath(), null));
        assertFalse(book.exists());
    }
}
