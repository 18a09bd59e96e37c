/*
 * Builds a HomeViewModel under Robolectric and runs ClearCacheJob then ReloadJob before each test,
 * so the settings start from their defaults with org.example.reader as the default reader. Each
 * test then invokes ViewModelActions with an action number and waits through SettingsProbe for the
 * stored settings to change.
 */
package app.home;

import app.settings.SettingsProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Theme;
import app.home2.ClearCacheJob;
import app.home2.HomeViewModel;
import app.opds.LauncherSettings;
import app.viewmodel.ReloadJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The settings screen's no-argument actions: choosing the built-in reader, and reset. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelActionsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeViewModel viewModel;

    private LauncherSettings read() throws InterruptedException {
        return SettingsProbe.read(viewModel);
    }

    @Before
    public void reset() throws InterruptedException {
        // Both setup lines must run before the view model is constructed, because construction
        // checks all-files access through the first external storage and the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        viewModel = new HomeViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheJob(viewModel, null));
        // The first test relies on this job: it expects this package as defaultReaderPackage
        // before any action runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ReloadJob(viewModel, "org.example.reader", null));
    }

    private LauncherSettings awaitChange(LauncherSettings before) throws InterruptedException {
        return SettingsProbe.awaitChange(viewModel, before);
    }

    @Test
    public void builtInReaderRemovesTheDefaultReader() throws InterruptedException {
        LauncherSettings before = read();
        assertEquals("org.example.reader", before.defaultReaderPackage);
        new ViewModelActions(5, viewModel).invoke();
        // awaitChange is given the snapshot taken before the action, so the assertion reads the
        // settings after the action has written them rather than the unchanged ones.
        assertNull(awaitChange(before).defaultReaderPackage);
    }

    @Test
    public void resetRestoresTheDefaults() throws InterruptedException {
        LauncherSettings before = read();
        new ViewModelActions(0, viewModel).invoke();
        LauncherSettings after = awaitChange(before);
        assertNull(after.defaultReaderPackage);
        assertEquals(Theme.LYRA, after.theme);
    }
}
