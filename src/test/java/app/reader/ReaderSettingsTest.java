package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Font family and typography settings saved to the reader preferences and read back. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    private SharedPreferences preferences() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
        return preferences;
    }

    @Test
    public void fontFamilyAndTextSizeAreSavedAndReadBack() {
        SharedPreferences preferences = preferences();
        ReaderSettings settings = new ReaderSettings(preferences);
        // Nothing saved: the first bundled family and the default size, 20.
        assertEquals("Noto Serif", settings.fontFamily());
        assertEquals(20, settings.getInt(ReaderSettings.FONT_SIZE));

        preferences.edit().putString("font_family", "Sans").apply();
        settings.setSettingIndex(ReaderSettings.fontSize, 6);
        settings.setSettingIndex(ReaderSettings.lineSpacing, 3);

        ReaderSettings reread = new ReaderSettings(preferences);
        // The alias is resolved to the bundled family; the size is stored as its value, 24.
        assertEquals("Noto Sans", reread.getFontFamily());
        assertEquals(24, preferences.getInt("font_size", 0));
        assertEquals(24, reread.getInt(ReaderSettings.FONT_SIZE));
        assertEquals(3, reread.getChoice(ReaderSettings.LINE_SPACING));
        assertNotNull(ReaderSettings.typeface(ApplicationProvider.getApplicationContext(), reread.fontFamily()));
    }

    @Test
    public void outOfRangeIndexesClampAndUnknownValuesFallBackToTheDefault() {
        SharedPreferences preferences = preferences();
        ReaderSettings settings = new ReaderSettings(preferences);
        settings.setSettingIndex(ReaderSettings.fontSize, 99);
        assertEquals(40, settings.getInt(ReaderSettings.FONT_SIZE));
        settings.setSettingIndex(ReaderSettings.characterSpacing, -3);
        assertEquals(-2, settings.getInt(ReaderSettings.LETTER_SPACING));
        // 21 is not one of the sizes, so the default index 4 (20) is used.
        preferences.edit().putInt("font_size", 21).apply();
        assertEquals(4, settings.getChoice(ReaderSettings.FONT_SIZE));
        // Full refresh defaults to Never, stored as 0, which reads as off.
        assertFalse(settings.getBoolean(ReaderSettings.REFRESH_INTERVAL));
    }

    @Test
    public void legacyKeepScreenOnIsMigratedOnce() {
        SharedPreferences preferences = preferences();
        preferences.edit().putBoolean("keep_screen_on", true).commit();
        ReaderSettings settings = new ReaderSettings(preferences);
        assertTrue(settings.getBoolean(ReaderSettings.KEEP_SCREEN_ON));
        assertFalse(preferences.contains("keep_screen_on"));
        assertEquals(1, preferences.getInt("keep_screen", 0));
    }
}
