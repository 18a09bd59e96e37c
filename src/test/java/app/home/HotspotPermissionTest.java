/*
 * Drives NavigationHandler directly with Compose snapshot state cells wrapped in E.StateRef. One
 * test feeds it permission maps and the other ActivityResult values, then reads the cells back for
 * the step, the error or the pending value.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Map;
import org.junit.Test;
import transfer.hotspot.HotspotInfo;
import transfer.hotspot.TransferStep;

/** The hotspot permission result moves the transfer screen on, or reports the denial. */
public class HotspotPermissionTest {
    /**
     * Wraps a fresh snapshot state cell using structural equality, so the handler and the test
     * share one cell.
     */
    private static E.StateRef state(Object value) {
        return new E.StateRef(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    @Test
    public void grantedPermissionsGoToTheHotspotStepAndADenialIsReported() {
        E.StateRef step = state(TransferStep.PICK);
        E.StateRef hotspot = state(null);
        NavigationHandler handler = new NavigationHandler(step, hotspot, 2);
        // One false entry is enough for the test to expect no step change and a denial error, even
        // though the other permission is true.
        handler.o(Map.of("android.permission.NEARBY_WIFI_DEVICES", true, "android.permission.ACCESS_FINE_LOCATION", false));
        assertEquals(TransferStep.PICK, step.getValue());
        assertEquals("Hotspot permission denied", ((HotspotInfo) hotspot.getValue()).error);
        handler.o(Map.of());
        assertEquals(TransferStep.HOTSPOT, step.getValue());
    }

    @Test
    public void onlyASuccessfulResultClearsAndRunsThePendingAction() {
        int[] runs = {0};
        E.StateRef pending = state("pending");
        E.StateRef callback = state((j2.a_2) () -> runs[0]++);
        NavigationHandler handler = new NavigationHandler(pending, callback, 1);
        // 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK; only the second is expected to clear
        // the pending value and run the callback once.
        handler.o(new ActivityResult(0, null));
        assertEquals("pending", pending.getValue());
        handler.o(new ActivityResult(-1, null));
        assertNull(pending.getValue());
        assertEquals(1, runs[0]);
    }
}
