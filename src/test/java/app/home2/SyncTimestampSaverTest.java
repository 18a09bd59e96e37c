/*
 * Runs SyncTimestampSaver on a fresh, reset HomeViewModel and reads the settings flow's first
 * value, checking that the opened path and a millisecond timestamp were stored.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.opds.LauncherSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Opening a book saves its path together with the moment it was opened. */
@RunWith(RobolectricTestRunner.class)
public class SyncTimestampSaverTest {
    @Test
    public void openedBookIsSavedWithItsTime() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // Needed before the view model is built, since its construction checks all-files access.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        HomeViewModel viewModel = new HomeViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheJob(viewModel, null));
        // Taken before the job runs; with the upper bound read afterwards, the assertion accepts
        // any time the job stamps. For example, a start of 1000, a stamp of 1003 and an end of
        // 1005 pass.
        long before = System.currentTimeMillis();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SyncTimestampSaver(viewModel, "/sdcard/Books/a.epub", null));
        LauncherSettings settings = (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getRepository().getSettingsFlow(), (Continuation) continuation));
        assertEquals("/sdcard/Books/a.epub", settings.lastOpenedBookPath);
        assertTrue(settings.lastOpenedBookAt >= before && settings.lastOpenedBookAt <= System.currentTimeMillis());
    }
}
