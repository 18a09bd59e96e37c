package app.settings;

import static app.home.HomeContentTest.find;
import static app.home.HomeContentTest.lookup;
import static app.launcher.HomeScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import app.catalog.Appearance;
import app.launcher.HomeScreenTest;
import app.opds.LauncherSettings;
import com.garsavia.launcher.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings through MainActivity: home menu Settings, then a section of SettingsCategoryList and one of its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest {
    private MainActivity activity;

    @Before
    public void openSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0).edit()
                .putBoolean("permissions_complete", true).putBoolean("complete", true).apply();
        ShadowEnvironment.addExternalDir("sdcard");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(find(root(), "Settings"));
        idle();
    }

    /**
     * One activity (a second MainActivity in the same run does not recompose): Library shows the
     * storage access card and the scanned book count; a Device Settings row is listed only when
     * its settings page resolves, and a tap sends that page's intent; Appearance's "Clear Widget"
     * empties the cover slot; Appearance's "Show Date" toggle saves show_launcher_date and the
     * home header drops the date; with Appearance set to Dark home is drawn light on a dark background.
     */
    @Test
    public void settingsSectionsListTheirRowsAndActOnThem() throws InterruptedException {
        click(find(root(), "Library"));
        idle();
        find(root(), "Read local EPUB books");
        find(root(), "0 books found");
        back();

        ComponentName wifi = new ComponentName("com.android.settings", "com.android.settings.WifiSettings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(wifi);
        IntentFilter filter = new IntentFilter("android.settings.WIFI_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(wifi, filter);
        click(find(root(), "Device Settings"));
        idle();
        assertNull(lookup(root(), "Bluetooth"));
        click(find(root(), "Wi-Fi"));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("android.settings.WIFI_SETTINGS", sent.getAction());
        back();

        String today = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
        // With a widget in the cover slot, Appearance offers "Clear Widget", which puts the books back (SaveBooksKindEffect).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new app.home2.CharUtils(activity.getHomeViewModel(), 42, null));
        click(find(root(), "Appearance"));
        for (int i = 0; i < 50 && lookup(root(), "Clear Widget") == null; i++) {
            Thread.sleep(100);
            idle();
        }
        click(find(root(), "Clear Widget"));
        LauncherSettings settings = awaitSaved(saved -> saved.coverWidgetId == -1);
        assertEquals(app.catalog.CoverSlotMode.BOOKS, settings.coverSlotMode);
        assertEquals(-1, settings.coverWidgetId);
        idle();
        click(find(root(), "Show Date"));
        idle();
        settings = awaitSaved(saved -> !saved.showLauncherDate);
        assertFalse(settings.showLauncherDate);
        back();
        back();
        find(root(), "Start reading");
        assertNull(lookup(root(), today));

        click(find(root(), "Settings"));
        idle();
        click(find(root(), "Appearance"));
        idle();
        click(find(root(), "Dark"));
        awaitSaved(saved -> saved.appearance == Appearance.DARK);
        back();
        back();
        androidx.compose.ui.geometry.Rect text = find(root(), "Start reading").getBoundsInWindow();
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        assertEquals(Color.BLACK, shot.getPixel(decor.getWidth() / 2, decor.getHeight() * 3 / 4));
        int light = 0;
        for (int x = (int) text.getLeft(); x < text.getRight(); x++) {
            for (int y = (int) text.getTop(); y < text.getBottom(); y++) {
                light += shot.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(light > 0);
    }

    /** The saved settings once they meet done, or after five seconds: the settings' jobs write the DataStore off the main thread. */
    private LauncherSettings awaitSaved(java.util.function.Predicate<LauncherSettings> done) throws InterruptedException {
        LauncherSettings settings = saved();
        for (int i = 0; i < 50 && !done.test(settings); i++) {
            Thread.sleep(100);
            idle();
            settings = saved();
        }
        return settings;
    }

    private LauncherSettings saved() throws InterruptedException {
        return (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(activity.getHomeViewModel().getRepository().getSettingsFlow(), (Continuation) continuation));
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            root();
        }
    }

    private SemanticsNode root() {
        return HomeScreenTest.root(activity);
    }
}
