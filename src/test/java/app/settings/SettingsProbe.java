package app.settings;

import android.os.Looper;
import app.home2.HomeViewModel;
import app.opds.LauncherSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.Shadows;

/** Reads the launcher settings the way the screens see them, and waits for a launched save. */
public final class SettingsProbe {
    private SettingsProbe() {
    }

    public static LauncherSettings read(HomeViewModel viewModel) throws InterruptedException {
        return (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getRepository().getSettingsFlow(), (Continuation) continuation));
    }

    /** Waits for the job launched in the view model scope to reach the store. */
    public static LauncherSettings awaitChange(HomeViewModel viewModel, LauncherSettings before) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            LauncherSettings now = read(viewModel);
            if (!now.equals(before)) {
                return now;
            }
            Thread.sleep(20);
        }
        return read(viewModel);
    }
}
