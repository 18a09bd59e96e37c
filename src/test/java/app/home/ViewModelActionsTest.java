package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Theme;
import app.home2.ClearCacheJob;
import app.home2.HomeViewModel;
import app.opds.LauncherSettings;
import app.viewmodel.ReloadJob;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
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
        return (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getRepository().getSettingsFlow(), (Continuation) continuation));
    }

    @Before
    public void reset() throws InterruptedException {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        viewModel = new HomeViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheJob(viewModel, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ReloadJob(viewModel, "org.example.reader", null));
    }

    /** Waits for the job launched in the view model scope to reach the store. */
    private LauncherSettings awaitChange(LauncherSettings before) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            LauncherSettings now = read();
            if (!now.equals(before)) {
                return now;
            }
            Thread.sleep(20);
        }
        return read();
    }

    @Test
    public void builtInReaderRemovesTheDefaultReader() throws InterruptedException {
        LauncherSettings before = read();
        assertEquals("org.example.reader", before.defaultReaderPackage);
        new ViewModelActions(5, viewModel).invoke();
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
