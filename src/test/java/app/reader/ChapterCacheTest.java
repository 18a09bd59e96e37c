package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterCacheTest {

    @Test
    public void keepsTheTwentyFourMostRecentlyUsedChapters() {
        ListLruMap cache = new ListLruMap(16, 0.75f, true);
        for (int i = 0; i < 24; i++) {
            cache.put("chapter" + i, Collections.singletonList("text " + i));
        }
        cache.get("chapter0");
        cache.put("chapter24", Collections.singletonList("text 24"));

        assertEquals(24, cache.size());
        assertTrue(cache.containsKey("chapter0"));
        assertFalse(cache.containsKey("chapter1"));
        assertEquals(null, cache.get(Integer.valueOf(3)));
        assertEquals(List.of("text 24"), cache.get("chapter24"));
    }

    @Test
    public void pinnedIconsResolveFromTheAppResources() {
        Context context = ApplicationProvider.getApplicationContext();
        assertNotNull(context.getDrawable(0x7f040004));
        assertEquals("ic_footnotes", context.getResources().getResourceEntryName(0x7f040027));
    }
}
