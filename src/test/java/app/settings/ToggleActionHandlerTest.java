/*
 * Checks ToggleActionHandler against a fresh HomeViewModel. Each call builds the screen state from
 * the current settings, invokes the handler with a kind number, and waits for the save to appear
 * in the settings flow. The second call starts from afterClock, not before, so each step flips
 * exactly one field against the value just saved.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.home2.ClearCacheJob;
import app.home2.HomeViewModel;
import app.opds.LauncherSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A settings toggle flips the value it reads from the screen state and saves the negation. */
@RunWith(RobolectricTestRunner.class)
public class ToggleActionHandlerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeViewModel viewModel;

    private LauncherSettings read() throws InterruptedException {
        return SettingsProbe.read(viewModel);
    }

    @Before
    public void reset() throws InterruptedException {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        viewModel = new HomeViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheJob(viewModel, null));
    }

    private LauncherSettings awaitChange(LauncherSettings before) throws InterruptedException {
        return SettingsProbe.awaitChange(viewModel, before);
    }

    @Test
    public void clockAndDateTogglesSaveTheNegation() throws InterruptedException {
        LauncherSettings before = read();
        // Kind 0 flips showLauncherClock and leaves showLauncherDate as it was.
        new ToggleActionHandler(viewModel, E.d_2.K(before, E.Z_2.i), 0).invoke();
        // awaitChange returns as soon as the settings differ from before. If nothing changes
        // within its tries, it still returns the current settings, and the assert then fails.
        LauncherSettings afterClock = awaitChange(before);
        assertEquals(!before.showLauncherClock, afterClock.showLauncherClock);
        assertEquals(before.showLauncherDate, afterClock.showLauncherDate);

        // Kind 8 and any unknown kind flip the date.
        new ToggleActionHandler(viewModel, E.d_2.K(afterClock, E.Z_2.i), 42).invoke();
        LauncherSettings afterDate = awaitChange(afterClock);
        assertEquals(!before.showLauncherDate, afterDate.showLauncherDate);
        assertEquals(afterClock.showLauncherClock, afterDate.showLauncherClock);
    }
}
