/*
 * Checks that the launcher's DataStore preferences round-trip into LauncherSettings. Each test
 * writes through PreferencesKt.edit, using either a raw key or one of the Save*Effect transforms.
 * It then reads back through a fresh SettingsRepository's settings flow. clearStore wipes the
 * store before each test, so defaults and earlier writes never carry over between tests.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Appearance;
import app.catalog.CoverSlotMode;
import app.catalog.SleepScreenMode;
import app.catalog.Theme;
import app.opds.LauncherDataStoreKt;
import app.opds.LauncherSettings;
import app.opds.OpdsCatalogParser;
import app.opds.SaveLinkEffect;
import app.opds.SaveOptionalValueEffect;
import app.opds.SaveWidgetIdEffect;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings written through the app's Save*Effect transforms and read back as LauncherSettings. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Edits go straight to this store, and read() relies on SettingsRepository seeing the same
     * preferences, which the round-trip asserts confirm.
     */
    private final DataStore store = LauncherDataStoreKt.getLauncherDataStore(context);

    /**
     * Runs the suspend block on the calling thread with runBlocking and returns its value, so Java
     * tests can call suspend functions without a scope of their own.
     */
    static Object await(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private void edit(Function2 transform) throws InterruptedException {
        await((scope, continuation) -> PreferencesKt.edit(store, transform, (kotlin.coroutines.Continuation) continuation));
    }

    private LauncherSettings read() throws InterruptedException {
        SettingsRepository repository = new SettingsRepository(context);
        // FlowKt.first takes only the current value of the settings flow and then stops
        // collecting, so each read is one snapshot rather than a subscription.
        return (LauncherSettings) await((scope, continuation) -> FlowKt.first(repository.getSettingsFlow(), (kotlin.coroutines.Continuation) continuation));
    }

    @Before
    public void clearStore() throws InterruptedException {
        edit((preferences, continuation) -> {
            ((androidx.datastore.preferences.core.MutablePreferences) preferences).clear();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void emptyStoreReadsTheDefaults() throws InterruptedException {
        LauncherSettings settings = read();
        assertEquals(Theme.LYRA, settings.theme);
        assertEquals(Appearance.LIGHT, settings.appearance);
        assertEquals(LauncherSettings.DEFAULT_HOME_MENU_ITEMS, settings.homeMenuItems);
        // An empty store yields null here, not an empty list.
        assertNull(settings.homeItemOrder);
        assertTrue(settings.showLauncherDate);
        assertTrue(settings.hideStatusBar);
        assertFalse(settings.doubleTapRefresh);
        assertEquals(CoverSlotMode.BOOKS, settings.coverSlotMode);
        assertEquals(SleepScreenMode.OFF, settings.sleepScreenMode);
        assertEquals(-1, settings.coverWidgetId);
    }

    @Test
    public void homeItemsFollowTheSavedOrderAndStopAtFive() throws InterruptedException {
        edit((preferences, continuation) -> {
            ((androidx.datastore.preferences.core.MutablePreferences) preferences).set(OpdsCatalogParser.homeItemOrderKey, "a/A\nmenu:settings\ngone/X");
            return kotlin.Unit.INSTANCE;
        });
        LauncherSettings settings = read();
        ArrayList<String> apps = new ArrayList<>(Arrays.asList("a/A", "b/B", "c/C"));
        // Traced: the saved a/A and menu:settings come first, and gone/X is dropped. Then
        // menu:library, menu:recent and menu:transfer follow. b/B and c/C are absent from the
        // saved order and do not appear, and the list stops at five.
        assertEquals(Arrays.asList("a/A", "menu:settings", "menu:library", "menu:recent", "menu:transfer"),
                settings.filterHomeItems(settings.menuWithOpds(true), apps));
    }

    @Test
    public void widgetSlotKeepsItsIdUntilTheModeChanges() throws InterruptedException {
        // Saving a widget id also switches the cover slot to WIDGET, so one effect sets both
        // values.
        edit(new SaveWidgetIdEffect(42, null));
        assertEquals(CoverSlotMode.WIDGET, read().coverSlotMode);
        assertEquals(42, read().coverWidgetId);
        edit(new SaveLinkEffect(CoverSlotMode.BOOKS, null));
        assertEquals(CoverSlotMode.BOOKS, read().coverSlotMode);
        // Switching the mode back to BOOKS leaves the stored widget id of 42 in place.
        assertEquals(42, read().coverWidgetId);
    }

    @Test
    public void nullDefaultReaderRemovesTheSavedOne() throws InterruptedException {
        edit(new SaveOptionalValueEffect("org.example.reader", null));
        assertEquals("org.example.reader", read().defaultReaderPackage);
        // A null value removes the saved key, so the field reads back as null.
        edit(new SaveOptionalValueEffect(null, null));
        assertNull(read().defaultReaderPackage);
    }
}
