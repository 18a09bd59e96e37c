/*
 * Builds top bars with NativeScreenHeader inside a ProfileInstallerManager activity, checks the
 * views they hold by child index, and clicks them to count callback calls.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ProfileInstallerManager;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The header of the setup and account screens: back only when given, actions after the title, Skip. */
@RunWith(RobolectricTestRunner.class)
public class NativeScreenHeaderTest {

    @Test
    public void backAppearsOnlyWithAnActionAndTheActionsFollowTheTitle() {
        ProfileInstallerManager activity = Robolectric.buildActivity(ProfileInstallerManager.class).setup().get();
        AtomicInteger back = new AtomicInteger();
        AtomicInteger skip = new AtomicInteger();

        // The last argument is called with the bar's row, and here it adds the Skip button to that
        // row, which puts it after the title.
        LinearLayout bar = NativeScreenHeader.createTopBar(activity, "Setup", () -> { back.incrementAndGet(); return Unit.INSTANCE; }, true,
                row -> { NativeScreenHeader.addSkipButton((LinearLayout) row, () -> { skip.incrementAndGet(); return Unit.INSTANCE; }); return Unit.INSTANCE; });
        LinearLayout row = (LinearLayout) bar.getChildAt(0);
        // Two children here, against one for the plain bar below, which has no back action, false
        // in place of true and no extras.
        assertEquals(2, bar.getChildCount());
        assertTrue(row.getChildAt(0) instanceof ImageButton);
        assertEquals("Setup", ((TextView) row.getChildAt(1)).getText().toString());
        Button skipButton = (Button) row.getChildAt(2);
        assertEquals("Skip", skipButton.getText().toString());

        // Clicking the ImageButton runs the back action and the Skip button runs its own; each
        // counter ends at exactly one.
        row.getChildAt(0).performClick();
        skipButton.performClick();
        assertEquals(1, back.get());
        assertEquals(1, skip.get());

        LinearLayout plain = NativeScreenHeader.createTopBar(activity, "", null, false, r -> Unit.INSTANCE);
        assertEquals(1, plain.getChildCount());
        // Without a back action the row starts with the title.
        assertTrue(((LinearLayout) plain.getChildAt(0)).getChildAt(0) instanceof TextView);
    }
}
