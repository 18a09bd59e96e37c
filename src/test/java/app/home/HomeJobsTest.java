/*
 * Robolectric tests of two home-screen jobs run without composables. DrawerToggleAction reads a
 * swipe offset from a shared FloatRef and switches a screen state against a threshold.
 * BookComparator orders books by the settings' last opened path first and then by the book's last
 * value, largest first. await runs a suspend block to completion on the test thread.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Book;
import app.opds.LauncherDataStoreKt;
import app.opds.LauncherSettings;
import app.settings.SettingsRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home screen jobs that run without the composables: the swipe between home and stats, the book order. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static Object await(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void swipePastTheThresholdSwitchesBetweenHomeAndStats() {
        E.f0_2 screen = E.d_2.K(Screen.HOME, E.Z_2.i);
        Ref.FloatRef offset = new Ref.FloatRef();
        // 100f is the threshold. The action reads offset.element at each invoke, so the test moves
        // the swipe by writing to it.
        DrawerToggleAction swipe = new DrawerToggleAction(offset, 100f, screen);

        // An offset equal to the threshold changes nothing, and only 150, past it, moves HOME to
        // STATS.
        offset.element = 100f;
        swipe.invoke();
        assertEquals(Screen.HOME, screen.getValue());
        offset.element = 150f;
        swipe.invoke();
        assertEquals(Screen.STATS, screen.getValue());
        // 50 is under the threshold, so STATS stays, while -150, past it in the other direction,
        // goes back to HOME.
        offset.element = 50f;
        swipe.invoke();
        assertEquals(Screen.STATS, screen.getValue());
        offset.element = -150f;
        swipe.invoke();
        assertEquals(Screen.HOME, screen.getValue());

        // From DRAWER the swipe has no effect even past the threshold.
        screen.setValue(Screen.DRAWER);
        offset.element = 150f;
        swipe.invoke();
        assertEquals(Screen.DRAWER, screen.getValue());
    }

    @Test
    public void lastOpenedBookSortsFirstThenNewest() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        DataStore store = LauncherDataStoreKt.getLauncherDataStore(context);
        // Writes the last opened path into the shared preferences store first, so the settings
        // read below carry it.
        await((scope, continuation) -> PreferencesKt.edit(store, (preferences, c) -> {
            ((MutablePreferences) preferences).set(PreferencesKeys.stringKey("last_opened_book_path"), "/books/old.epub");
            return kotlin.Unit.INSTANCE;
        }, (kotlin.coroutines.Continuation) continuation));
        SettingsRepository repository = new SettingsRepository(context);
        LauncherSettings settings = (LauncherSettings) await((scope, continuation) -> FlowKt.first(repository.getSettingsFlow(), (kotlin.coroutines.Continuation) continuation));

        Book old = new Book("/books/old.epub", "Old", "A", null, 100L);
        Book middle = new Book("/books/middle.epub", "Middle", "B", null, 200L);
        Book newest = new Book("/books/new.epub", "New", "C", null, 300L);
        List<Book> books = new ArrayList<>(Arrays.asList(middle, old, newest));
        // Old sorts first as the last opened book despite the lowest value, 100. The rest follow
        // newest first, 300 then 200.
        books.sort(new BookComparator(E.d_2.K(settings, E.Z_2.i), 0));
        assertEquals(Arrays.asList(old, newest, middle), books);
    }
}
