/*
 * Plain JUnit tests that check the keys and titles PinnedApp and MenuAction produce, then feed
 * those keys to LauncherSettings.filterHomeItems with and without a saved order.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import app.catalog.AppInfo;
import app.catalog.Appearance;
import app.catalog.CoverSlotMode;
import app.catalog.LauncherIconStyle;
import app.catalog.NavTarget;
import app.catalog.SearchGesture;
import app.catalog.SleepScreenMode;
import app.catalog.Theme;
import app.opds.LauncherSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The home items are looked up by HomeEntry.key (LauncherComposables.orderMenuItems), so the
 * keys of a menu entry and of a pinned app must be the ones LauncherSettings.filterHomeItems puts
 * in the saved order; that order comes first, and at most five items are kept.
 */
public class HomeItemKeysTest {
    /**
     * Settings that differ only in the saved home item order, where null stands for no saved
     * order.
     */
    private static LauncherSettings withOrder(List<String> homeItemOrder) {
        return new LauncherSettings(Theme.LYRA, Appearance.LIGHT, null, Collections.emptyList(), LauncherSettings.DEFAULT_HOME_MENU_ITEMS, homeItemOrder,
                Collections.emptyList(), SearchGesture.SWIPE_UP, true, false, true, true, true, true, true, false, LauncherIconStyle.ICONS,
                Collections.emptyMap(), CoverSlotMode.BOOKS, SleepScreenMode.OFF, "", -1, null, 0L);
    }

    @Test
    public void savedOrderPlacesPinnedAppsAndMenuEntriesByTheirKeys() {
        HomeEntry notes = new PinnedApp(new AppInfo("org.example.notes", "org.example.notes.Main", "Notes", null, -1));
        HomeEntry settings = new MenuAction(NavTarget.SETTINGS);
        assertEquals("org.example.notes/org.example.notes.Main", notes.key());
        assertEquals("menu:settings", settings.key());
        assertEquals("Notes", notes.title());
        assertEquals("Settings", settings.title());

        LauncherSettings saved = withOrder(Arrays.asList(notes.key(), settings.key()));
        // Both saved keys are available, so they come first in saved order. BROWSE_BOOKS is not
        // saved and follows as menu:library.
        List<String> order = saved.filterHomeItems(Arrays.asList(NavTarget.BROWSE_BOOKS, NavTarget.SETTINGS), new ArrayList<>(Collections.singletonList(notes.key())));
        assertEquals(Arrays.asList(notes.key(), settings.key(), new MenuAction(NavTarget.BROWSE_BOOKS).key()), order);
    }

    @Test
    public void withoutASavedOrderMenuEntriesComeFirstAndFiveAreKept() {
        ArrayList<String> apps = new ArrayList<>();
        // Four pinned apps plus two menu entries make six candidates for five slots.
        for (int i = 0; i < 4; i++) {
            apps.add(new PinnedApp(new AppInfo("org.example.app" + i, "Main", "App " + i, null, -1)).key());
        }
        List<String> order = withOrder(null).filterHomeItems(Arrays.asList(NavTarget.BROWSE_BOOKS, NavTarget.SETTINGS), apps);
        // Menu entries come first, then apps in list order, cut to five, so app 3 is dropped.
        assertEquals(Arrays.asList("menu:library", "menu:settings", apps.get(0), apps.get(1), apps.get(2)), order);
    }
}
