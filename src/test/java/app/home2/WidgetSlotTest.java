/*
 * Runs CharUtils with widget id 42 on a new HomeViewModel and reads the first settings value,
 * expecting the id stored as coverWidgetId and the cover slot in WIDGET mode.
 */
package app.home2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.CoverSlotMode;
import app.opds.LauncherSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The job WidgetResultCallback launches once a widget is picked (and configured). */
@RunWith(RobolectricTestRunner.class)
public class WidgetSlotTest {

    @Test
    public void aPickedWidgetFillsTheCoverSlot() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // Set up before constructing the view model, which checks all-files access through the
        // first external storage and the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        HomeViewModel viewModel = new HomeViewModel(app);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CharUtils(viewModel, 42, null));

        // No ClearCacheJob runs first, so the assertions check only the two fields this job
        // writes.
        LauncherSettings settings = (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getRepository().getSettingsFlow(), (Continuation) continuation));
        assertEquals(42, settings.coverWidgetId);
        assertEquals(CoverSlotMode.WIDGET, settings.coverSlotMode);
    }
}
