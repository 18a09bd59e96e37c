/*
 * Tests the two home-list edits: SwapItemsAction reorders a list of item strings, and
 * HomeItemsUpdater adds or removes one item. Each action reports its new list through a callback.
 * The tests capture that list into the shared result field, so every check reads result after
 * invoke.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Move Up/Down swaps two home items in a copy; adding stops at five items with a toast. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemsOrderTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private List<?> result;

    private ArrayList<String> items(String... names) {
        return new ArrayList<>(Arrays.asList(names));
    }

    @Test
    public void moveUpSwapsWithThePreviousItemInACopy() {
        ArrayList<String> order = items("menu:library", "a/A", "menu:settings");
        // Moving index 1 to index 0 must hand back a new list with the two entries swapped. The
        // caller's list keeps its old order, which the next two asserts check.
        new SwapItemsAction(order, 1, 0, list -> { result = (List<?>) list; return Unit.INSTANCE; }).invoke();
        assertEquals(Arrays.asList("a/A", "menu:library", "menu:settings"), result);
        assertEquals(Arrays.asList("menu:library", "a/A", "menu:settings"), order);
    }

    @Test
    public void aListedItemIsRemovedAndASixthIsRefused() {
        ArrayList<String> full = items("a/A", "b/B", "c/C", "d/D", "e/E");
        new HomeItemsUpdater(1, full, app, list -> { result = (List<?>) list; return Unit.INSTANCE; }, "b/B").invoke();
        assertEquals(Arrays.asList("a/A", "c/C", "d/D", "e/E"), result);

        // Clearing result first lets the null check below prove that the refused add never called
        // back.
        result = null;
        new HomeItemsUpdater(-1, full, app, list -> { result = (List<?>) list; return Unit.INSTANCE; }, "f/F").invoke();
        assertNull(result);
        assertEquals("Home can show up to 5 items", ShadowToast.getTextOfLatestToast());

        new HomeItemsUpdater(-1, items("a/A"), app, list -> { result = (List<?>) list; return Unit.INSTANCE; }, "f/F").invoke();
        assertEquals(Arrays.asList("a/A", "f/F"), result);
    }
}
