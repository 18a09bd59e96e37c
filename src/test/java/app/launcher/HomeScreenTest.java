package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.garsavia.launcher.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import static app.home.AppLaunchJobsTest.addMainActivity;
import static app.home.AppLaunchJobsTest.installApps;
import static app.home.HomeContentTest.find;
import static app.home.HomeContentTest.lookup;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Through MainActivity: the real home screen (LauncherScreens.HomeScreen) with its header, whose date opens the calendar; its Settings menu item opens the settings screen, Back returns home. */
// After the header test (it opens Settings) a later activity in this JVM ran no effects: that test goes last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void theHeaderShowsTheDateAndBatteryAndTheSettingsMenuItemOpensSettings() {
        SharedPreferences onboarding = RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0);
        onboarding.edit().putBoolean("permissions_complete", true).putBoolean("complete", true).apply();
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SemanticsNode home = root(activity);
        find(home, "Start reading");
        find(home, "100%");
        addMainActivity(activity.getApplication(), new ComponentName("com.example.calendar", "com.example.calendar.Month"), Intent.CATEGORY_APP_CALENDAR, Intent.CATEGORY_DEFAULT);
        click(find(home, new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date())));
        assertTrue(shadowOf(activity.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        click(find(home, "Settings"));
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode settings = root(activity);
        assertNull(lookup(settings, "Start reading"));
        find(settings, "Settings");
        // The section list (ActionsHandler kind 1 -> FontPickerItemLambda -> SettingsRowComposable rows).
        find(settings, "Home Theme");
        find(settings, "Get App Store");

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        find(root(activity), "Start reading");
    }

    /** A swipe from left to right opens the reading stats, one from right to left on them returns home. */
    @Test
    public void swipingRightOpensTheStatsAndLeftReturnsHome() throws InterruptedException {
        MainActivity activity = startWithApps();
        swipe(activity, 0.6f, 0f);
        find(root(activity), "Reading Stats");
        swipe(activity, -0.6f, 0f);
        find(root(activity), "Start reading");
    }

    /** A book open in Kindle (a folder under its files) is the home card once TimerJob reloads it: ListLoader -> NewestEntryPicker -> KindleLibbyScanner. */
    @Test
    public void aBookOpenInKindleIsTheHomeCard() throws InterruptedException {
        MainActivity activity = startWithApps();
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Android/data/com.amazon.kindle/files/B00TEST").mkdirs();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        await(activity, "Kindle book");
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** A long press on the home book card opens its menu (BookActionMenu); "Open with" closes it and offers the reader apps in a chooser. */
    @Test
    @SuppressWarnings("unchecked")
    public void longPressingABookOpensItsMenuWhoseOpenWithShowsTheChooser() throws Exception {
        app.ui2.BookListScreenTest.epub(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Books/alpha.epub"), "<dc:title>Alpha</dc:title>");
        MainActivity activity = startWithApps();
        ((AccessibilityAction<Function0<Boolean>>) await(activity, "Alpha").getConfig().get(SemanticsActions.INSTANCE.getOnLongClick())).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(find(compose(menu.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), "Open with"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        assertTrue(!menu.isShowing());
    }

    /** Recent Books (NavigationHandler variant 0) opens the books screen under that title with the scanned books; Back returns home. */
    @Test
    public void recentBooksListsTheScannedBooksAndBackReturnsHome() throws Exception {
        app.ui2.BookListScreenTest.epub(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Books/alpha.epub"), "<dc:title>Alpha</dc:title>");
        MainActivity activity = startWithApps();
        await(activity, "Alpha");
        click(find(root(activity), "Recent Books"));
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode books = root(activity);
        assertNull(lookup(books, "Wi-Fi Transfer"));
        find(books, "Recent Books");
        find(books, "Alpha");
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        find(root(activity), "Wi-Fi Transfer");
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Waits in real time (the scans run on Dispatchers.IO) for this text on the screen. */
    private static SemanticsNode await(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100 && lookup(root(activity), text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return find(root(activity), text);
    }

    /** A swipe on home opens the app search (LauncherScreens.AppListScreen); with "Auto-Open Single Result" on by default, typing a query that one app matches launches it and returns home. */
    @Test
    public void searchingForOneAppOpensIt() throws InterruptedException {
        MainActivity activity = startWithApps();
        swipe(activity, 0f, -0.8f);
        SemanticsNode search = root(activity);
        find(search, "Search apps");
        type(activity, "zet");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.zeta", "com.example.zeta.Main"), started.getComponent());
        find(root(activity), "Start reading");
    }

    /** "All Apps" (from the search's menu targets) opens the drawer, which lists the installed launcher apps (not the launcher itself); tapping one starts its activity after the screen flash. */
    @Test
    public void theDrawerListsTheInstalledAppsAndTappingOneLaunchesIt() throws InterruptedException {
        MainActivity activity = startWithApps();
        openDrawer(activity);
        SemanticsNode drawer = root(activity);
        assertNull(lookup(drawer, "Start reading"));
        assertEquals(2, rows(drawer).size());
        // The label is the activity's: the package manager gives no other.
        find(drawer, "com.example.alpha.Main");
        click(find(drawer, "com.example.zeta.Main"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.zeta", "com.example.zeta.Main"), started.getComponent());
    }

    /** App info in a drawer app's long-press menu (which hands on the package name) opens that app's details page and closes the menu. */
    @Test
    public void theDrawersAppInfoOpensThatAppsDetails() throws InterruptedException {
        MainActivity activity = startWithApps();
        openDrawer(activity);
        SemanticsNode row = find(root(activity), "com.example.alpha.Main");
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
            row = row.getParent();
        }
        ((AccessibilityAction<Function0<Boolean>>) row.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick())).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        click(find(compose(windows.get(windows.size() - 1)).getSemanticsOwner().getRootSemanticsNode(), "App info"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.alpha", started.getDataString());
        assertEquals(1, android.view.WindowManagerGlobal.getInstance().getWindowViews().size());
    }

    /** A query typed in the drawer lists home's matching menu targets first; tapping Library opens the books screen (NavigationHandler). */
    @Test
    public void theDrawersQueryListsAMenuTargetThatOpensIt() throws Exception {
        app.ui2.BookListScreenTest.epub(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Books/alpha.epub"), "<dc:title>Alpha</dc:title>");
        MainActivity activity = startWithApps();
        openDrawer(activity);
        type(activity, "lib");
        shadowOf(Looper.getMainLooper()).idle();
        click(find(root(activity), "Library"));
        shadowOf(Looper.getMainLooper()).idle();
        find(root(activity), "Alpha");
        assertNull(lookup(root(activity), "com.example.alpha.Main"));
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The home screen once the view model has loaded two launcher apps, alpha and zeta. */
    private static MainActivity startWithApps() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("permissions_complete", true).putBoolean("complete", true).apply();
        installApps(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The apps are loaded on Dispatchers.IO: wait for them in real time.
        for (int i = 0; i < 100 && activity.getHomeViewModel().getApps().getValue().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Opens the drawer: a swipe up to the app search, then its "All Apps" target. */
    private static void openDrawer(MainActivity activity) {
        swipe(activity, 0f, -0.8f);
        click(find(root(activity), "All Apps"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable rows of the drawer's list (the lazy list's node). */
    private static List<SemanticsNode> rows(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getCollectionInfo())) {
            List<SemanticsNode> rows = new java.util.ArrayList<>();
            for (SemanticsNode child : node.getChildren()) {
                if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    rows.add(child);
                }
            }
            return rows;
        }
        for (SemanticsNode child : node.getChildren()) {
            List<SemanticsNode> rows = rows(child);
            if (rows != null) {
                return rows;
            }
        }
        return null;
    }

    /** A slow drag across the screen by these fractions of its size, in steps of a few pixels (a swipe up opens the app search by default). */
    private static void swipe(MainActivity activity, float dx, float dy) {
        View decor = activity.getWindow().getDecorView();
        float x = decor.getWidth() * (0.5f - dx / 2), y = decor.getHeight() * (0.5f - dy / 2);
        long start = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            decor.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x + decor.getWidth() * dx * i / 40, y + decor.getHeight() * dy * i / 40, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(start, start + 656, MotionEvent.ACTION_UP, x + decor.getWidth() * dx, y + decor.getHeight() * dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the text of the screen's search field. */
    @SuppressWarnings("unchecked")
    private static void type(MainActivity activity, String text) {
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) editable(root(activity)).getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }

    private static SemanticsNode editable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The root semantics node of the activity's Compose view (SettingsScreenTest uses it too). */
    public static SemanticsNode root(MainActivity activity) {
        ViewRootForTest view = compose(activity.getWindow().getDecorView());
        assertNotNull("compose view", view);
        view.measureAndLayoutForTest();
        return view.getSemanticsOwner().getRootSemanticsNode();
    }

    private static ViewRootForTest compose(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = compose(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static void click(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }
}
