/*
 * Constructs HomeViewModel against Robolectric's shadowed battery and broadcasts, and checks the
 * header state published through getSystemState, plus the first categories and settings. Each test
 * sets the shadow battery capacity and then reads the state after construction, after an
 * ACTION_TIME_TICK broadcast, or after refresh. The order of setting the capacity and creating the
 * view model decides which of these paths the value came through.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Theme;
import app.opds.LauncherSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home view model as the launcher creates it: its first state and its header receiver. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void registerThePackage() {
        // Environment.isExternalStorageManager reads the first external storage and looks the app up
        // by its uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
    }

    @Test
    public void startsWithTheHeaderStatusAndDefaultSettings() {
        // The capacity is set before construction, so 64 in the first state shows that the
        // constructor reads the battery itself.
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        HomeViewModel viewModel = new HomeViewModel(app);

        SystemState status = viewModel.getSystemState().getValue();
        // The pattern accepts a one- or two-digit hour and two-digit minutes, for example 9:05 or
        // 14:30.
        assertTrue(status.time.matches("\\d{1,2}:\\d{2}"));
        assertFalse(status.deviceName.isEmpty());
        assertEquals(64, status.batteryLevel);
        assertTrue(viewModel.categoriesState.getValue().isEmpty());
        LauncherSettings settings = viewModel.settings.getValue();
        assertEquals(Theme.LYRA, settings.theme);
        assertEquals(LauncherSettings.DEFAULT_HOME_MENU_ITEMS, settings.homeMenuItems);
    }

    @Test
    public void timeTickBroadcastRefreshesTheHeader() {
        HomeViewModel viewModel = new HomeViewModel(app);
        // Here the view model exists before the shadow values change, so 17 and charging can only
        // reach the state through the broadcast's handling.
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 17);
        shadowOf(battery).setIsCharging(true);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling the main looper delivers the broadcast to the registered receiver before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(17, viewModel.getSystemState().getValue().batteryLevel);
        assertTrue(viewModel.getSystemState().getValue().charging);
    }

    @Test
    public void refreshRereadsTheHeaderAndAnUnreadableBatteryShowsFull() {
        HomeViewModel viewModel = new HomeViewModel(app);
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 33);
        viewModel.refresh();
        assertEquals(33, viewModel.getSystemState().getValue().batteryLevel);

        // The test expects a capacity of 0 to show as 100 in the header.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 0);
        viewModel.refresh();
        assertEquals(100, viewModel.getSystemState().getValue().batteryLevel);
    }
}
