/*
 * Robolectric tests of the home screen's launch and settings jobs, each run by invoking the job
 * object directly instead of going through the UI. They cover pinned-app launches and their
 * fallbacks, opening the last book in the reader, opening an external reading app's book link, the
 * five-item pin limit, the calendar shortcut, the icon style, and resetting an icon override.
 * Before each test, installApps registers two launcher activities with the shadow package manager.
 * Started activities and toasts are then read back from Robolectric's shadows. Settings are saved
 * asynchronously, so tests compare against a snapshot taken before the action and wait through
 * SettingsProbe.awaitChange.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.AppInfo;
import app.catalog.ExternalReadingState;
import app.catalog.LauncherIconStyle;
import app.home2.AppIconJob;
import app.home2.ApplyStyleCoroutine;
import app.home2.HomeViewModel;
import app.opds.LauncherSettings;
import app.settings.SettingsProbe;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The book card, the external reading card, a pinned app's launch, the calendar, the pin limit, the icon reset and the icon style. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Package and activity names match what installApps registers, so launches of these apps
     * resolve.
     */
    private final AppInfo alpha = new AppInfo("com.example.alpha", "com.example.alpha.Main", "Alpha", null, 0);
    private final AppInfo zeta = new AppInfo("com.example.zeta", "com.example.zeta.Main", "Zeta", null, 0);

    @Before
    public void installApps() {
        installApps(app);
    }

    /** Storage access (isExternalStorageManager looks the app up by its uid) and two launcher apps, com.example.alpha and com.example.zeta. */
    public static void installApps(Application app) {
        // Gives the shadow environment an external storage dir named sdcard.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        for (String name : new String[] {"alpha", "zeta"}) {
            addMainActivity(app, new ComponentName("com.example." + name, "com.example." + name + ".Main"), Intent.CATEGORY_LAUNCHER);
        }
    }

    /** An activity the package manager finds for ACTION_MAIN with these categories. */
    public static void addMainActivity(Application app, ComponentName component, String... categories) {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        for (String category : categories) {
            filter.addCategory(category);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Reads the next activity recorded by the shadow application and checks that it targets
     * exactly this app's component with the flag value this test expects. A null result throws a
     * NullPointerException rather than an assertion failure.
     */
    private void assertLaunched(AppInfo info) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(info.packageName, info.activityName), started.getComponent());
        assertEquals(270532608, started.getFlags());
    }

    @Test
    public void tappingAPinnedAppLaunchesItsActivity() {
        kotlin.jvm.functions.Function1 none = x -> kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function0 nothing = () -> kotlin.Unit.INSTANCE;
        // HomeCallbacks takes twelve callbacks. Only the fifth, a MultiActionCallback built with
        // 0, matters here, because it starts the pinned app's activity.
        HomeCallbacks host = new HomeCallbacks(none, none, none, none, new MultiActionCallback(0, app), none, none, nothing, nothing, nothing, nothing, nothing);
        // EventDispatchAction for a PinnedApp entry routes the tap through the host's callbacks to
        // the launch.
        new EventDispatchAction(new PinnedApp(alpha), host, 0).invoke();
        assertLaunched(alpha);

        // A renamed activity falls back to the package's launch intent; an unknown package only toasts.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an unregistered activity fails, so
        // com.example.zeta.Old cannot launch. The callback must then fall back to the package
        // launch intent, which resolves to zeta's registered Main.
        new MultiActionCallback(0, app).invoke("com.example.zeta", "com.example.zeta.Old");
        assertEquals(new ComponentName(zeta.packageName, zeta.activityName), shadowOf(app).getNextStartedActivity().getComponent());
        new MultiActionCallback(0, app).invoke("com.example.gone", "com.example.gone.Main");
        // No launch intent exists for an unknown package, so nothing starts and only the toast
        // remains.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Can't open app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBookCardOpensTheLastBookInTheReader() throws Exception {
        java.io.File book = java.io.File.createTempFile("last", ".epub");
        HomeViewModel viewModel = new HomeViewModel(app);
        // Snapshot of the current settings, which awaitChange below compares against.
        LauncherSettings settings = SettingsProbe.read(viewModel);
        E.f0_2 settingsState = E.d_2.K(settings, E.Z_2.i);
        // One-slot array, so the lambda can record the external reading state it receives.
        Object[] external = {null};
        kotlin.jvm.functions.Function1 none = x -> kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function0 nothing = () -> kotlin.Unit.INSTANCE;
        // onOpenBook as the home screen joins it: ScrollListBuilder kind 2 saves the last opened book, then LaunchAction kind 3.
        HomeCallbacks host = new HomeCallbacks(none, new ScrollListBuilder(viewModel, app, settingsState, 2), none, none,
                new MultiActionCallback(0, app), reading -> external[0] = reading, none, nothing, nothing, nothing, nothing, nothing);

        // With no external state and a Book, the action opens that book: the reader activity
        // starts with the path in book_path, and the settings later store it as
        // lastOpenedBookPath.
        new LaunchAction(null, host, new app.catalog.Book(book.getPath(), "Last", "A", null, 1L), 0).invoke();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.garsavia.launcher.reader.ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(book.getPath(), started.getStringExtra("book_path"));
        assertEquals(book.getPath(), SettingsProbe.awaitChange(viewModel, settings).lastOpenedBookPath);

        ExternalReadingState kindle = new ExternalReadingState("kindle", "com.amazon.kindle", "Book", "Author", null, null, null, 1L, 0);
        // With an external reading state and no book, the action hands that state to the sixth
        // callback.
        new LaunchAction(kindle, host, null, 0).invoke();
        assertEquals(kindle, external[0]);
    }

    @Test
    public void kindleCardOpensTheBookInKindleAndAMissingAppToasts() {
        HomeViewModel viewModel = new HomeViewModel(app);
        String link = "kindle://book/?action=open&asin=B00TEST";
        // Handler 2 takes an ExternalReadingState. Its seventh field, the link, becomes the data
        // of an ACTION_VIEW intent restricted to the state's package.
        new LaunchAppHandler(2, viewModel).invoke(new ExternalReadingState("kindle", "com.amazon.kindle", "Book", "Author", null, null, link, 1L, 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.amazon.kindle", started.getPackage());
        assertEquals(link, started.getDataString());

        // This state carries no link and its package has no activity here, so nothing starts and
        // the handler toasts.
        new LaunchAppHandler(2, viewModel).invoke(new ExternalReadingState("libby", "com.overdrive.mobile.android.libby", "Book", "Author", null, null, null, 1L, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinningPastFiveHomeItemsToastsAndSavesNothing() throws InterruptedException {
        HomeViewModel viewModel = new HomeViewModel(app);
        viewModel.appsState.setValue(List.of(alpha, zeta));
        LauncherSettings before = SettingsProbe.read(viewModel);
        // The default menu has four entries: the first pinned app makes five.
        new LaunchAppHandler(3, viewModel).invoke("com.example.alpha/com.example.alpha.Main");
        // The returned settings already hold the pinned key.
        LauncherSettings pinned = SettingsProbe.awaitChange(viewModel, before);
        assertEquals(List.of("com.example.alpha/com.example.alpha.Main"), pinned.favorites);
        // Runs up to 100 rounds of idling the main looper and sleeping 20 ms, about 2 s, until the
        // view model's settings state equals the saved settings. This makes the second pin run
        // against the five-item state.
        for (int i = 0; i < 100 && !viewModel.settings.getValue().equals(pinned); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The four menu entries plus alpha already fill the five slots, so zeta is refused with a
        // toast.
        new LaunchAppHandler(3, viewModel).invoke("com.example.zeta/com.example.zeta.Main");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home can show up to 5 items", ShadowToast.getTextOfLatestToast());
        // The stored settings stay equal to those after the first pin.
        assertEquals(pinned, SettingsProbe.read(viewModel));
    }

    @Test
    public void tappingTheDateOpensTheCalendarAppOrToasts() {
        // No activity answers the calendar category yet, so the launcher only toasts.
        new SystemAppLauncher(app, 0).invoke();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("No Default Calendar App Installed", ShadowToast.getTextOfLatestToast());

        // The activity is registered with both categories because implicit activity starts resolve
        // only to filters that include CATEGORY_DEFAULT.
        addMainActivity(app, new ComponentName("com.example.calendar", "com.example.calendar.Month"), Intent.CATEGORY_APP_CALENDAR, Intent.CATEGORY_DEFAULT);
        new SystemAppLauncher(app, 0).invoke();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void choosingTheIconStyleStoresIt() throws Exception {
        HomeViewModel viewModel = new HomeViewModel(app);
        // ApplyStyleCoroutine runs to completion as the block, so the style is stored by the time
        // read runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ApplyStyleCoroutine(viewModel, LauncherIconStyle.SQUARES, null));
        assertEquals(LauncherIconStyle.SQUARES, SettingsProbe.read(viewModel).launcherIconStyle);
    }

    @Test
    public void resettingAnAppIconDropsItsOverride() throws Exception {
        HomeViewModel viewModel = new HomeViewModel(app);
        String key = "com.example.alpha/com.example.alpha.Main";
        // Stores an override for alpha's key first, so that the reset has something to remove.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AppIconJob(viewModel, key, "wifi", null));
        assertEquals(Map.of(key, "wifi"), SettingsProbe.read(viewModel).appIconOverrides);

        // A state holding alpha. Action 6 resets that app's icon override and clears this state to
        // null.
        E.f0_2 picker = E.d_2.K(alpha, E.Z_2.i);
        LauncherSettings before = SettingsProbe.read(viewModel);
        new LaunchAction(viewModel, alpha, picker, 6).invoke();
        assertEquals(Map.of(), SettingsProbe.awaitChange(viewModel, before).appIconOverrides);
        assertNull(picker.getValue());
    }
}
