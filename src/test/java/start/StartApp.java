package start;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import app.update.SettingsPanel;
import app.update.SettingsPanels;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: launches the app under Robolectric as a launcher would, on a device with a
 * 6-inch e-ink screen and a few other apps, then plays a short script of what a person does,
 * printing the texts on screen after each step. It asserts nothing.
 *
 * mvn -B -o test -Dtest=StartApp [-Dactivity=com.garsavia.launcher.MainActivity]
 *     [-Dextras=key=value,...] [-Dfiles=a.epub,Books/Shelf=b.epub] [-Dlibby=TITLE] [-Dwidget=Month|Note]
 *     ["-Dapps=com.aurora.store=Aurora Store,..."] [-Dscript="tap:Text;type:Label=words;back;shot:out.png"]
 *
 * The widget picker picks the widget -Dwidget names (the first by default); -Dapps installs launchable apps under
 * those package names and labels. Files are copied into the device's Books/ folder, or the shared-storage folder before '='. Steps,
 * separated by ';': tap:TEXT, longpress:TEXT (TEXT is a text or content description, an exact match
 * first), type:FIELD=TEXT (FIELD is the field's label, placeholder or current text), back,
 * swipe:left|right|up|down, tapat:X,Y, doubletap:X,Y and drag:X0,Y0,X1,Y1 (dp on the window in front), wait:MILLIS, key:NAME, allow,
 * shot:FILE.png. What the app throws during a step is printed as a crash, and the script goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w536dp-h724dp-port-xhdpi", shadows = {StartApp.HotspotWifi.class, StartApp.StartsShortcuts.class, StartApp.WidgetHost.class})
public class StartApp {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private Activity activity;

    private final List<Activity> stack = new ArrayList<>();

    private final List<Intent> opened = new ArrayList<>();

    private final List<ActivityScenario<Activity>> scenarios = new ArrayList<>();

    private int toastsSeen;

    private ShadowActivity.PermissionsRequest asked, pending;

    /** The last intent sent to another app (a system page's switch is what `allow` flips after it). */
    private Intent sent;

    /** The widgets the stand-in apps offer, with the text each shows: Calendar's month, and Notes' note with its configure screen. */
    private static final Map<AppWidgetProviderInfo, String> widgets = new LinkedHashMap<>();

    /** The views the apps gave their bound widgets, by id, as the device's widget service keeps them for hosts. */
    private static final Map<Integer, RemoteViews> published = new HashMap<>();

    /** The last widget id the device's widget service handed out. */
    private static int allocated;

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device's clock tells the time of day (Robolectric's starts near zero), as servers and other devices do
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        // a device has its shared storage mounted, and other apps beside this one
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
        installHosts(packages);
        joinWifi(context);
        // its battery state is sticky, as the system keeps it (full, as BatteryManager says)
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 100).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        installReadingApps(context, packages);
        for (String entry : split(System.getProperty("files", ""), ",")) {
            String[] pair = entry.contains("=") ? entry.split("=", 2) : new String[] {"Books", entry};
            File folder = new File(Environment.getExternalStorageDirectory(), pair[0]);
            folder.mkdirs();
            File source = new File(pair[1]);
            Files.copy(source.toPath(), new File(folder, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(context, System.getProperty("activity", "com.garsavia.launcher.MainActivity")));
        for (String extra : split(System.getProperty("extras", ""), ",")) {
            String[] pair = extra.split("=", 2);
            // /sdcard names the device's shared storage, as on a phone
            String value = (pair.length > 1 ? pair[1] : "").replaceFirst("^/sdcard(?=/|$)", Environment.getExternalStorageDirectory().getPath());
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(pair[0], value);
            }
        }
        androidx.test.espresso.IdlingPolicies.setMasterPolicyTimeout(10, TimeUnit.SECONDS);
        ActivityScenario<Activity> scenario = ActivityScenario.launch(intent);
        scenario.onActivity(a -> activity = a);
        settle();
        print("start");
        for (String step : split(System.getProperty("script", ""), ";")) {
            // a person takes a moment between steps (two taps are not a double tap)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            try {
                run(step.trim());
            } catch (RuntimeException | AssertionError failed) {
                if (!crash(failed, false)) {
                    System.out.println("  step failed: " + String.valueOf(failed.getMessage()).split("\n")[0]);
                }
            }
            settle();
            print(step.trim());
        }
    }

    /**
     * Other apps with launcher entries, a calendar, the system settings pages, an image picker, an EPUB reader, a package
     * installer, two widgets and their picker, a dictionary app, and the launchable apps -Dapps names (PACKAGE=LABEL,...).
     */
    private static void installHosts(ShadowPackageManager packages) throws Exception {
        for (String name : new String[] {"Notes", "Calculator", "Browser"}) {
            install(packages, name, new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        }
        install(packages, "Calendar", new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_APP_CALENDAR, Intent.CATEGORY_DEFAULT);
        IntentFilter settings = new IntentFilter();
        for (Object panel : SettingsPanels.panels) {
            settings.addAction(((SettingsPanel) panel).action);
        }
        settings.addAction("android.settings.HOME_SETTINGS");
        settings.addAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        install(packages, "Settings", settings, Intent.CATEGORY_DEFAULT);
        // the system pages for one app, sent with a package: address
        IntentFilter appPages = new IntentFilter();
        for (String action : new String[] {android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION}) {
            appPages.addAction(action);
        }
        appPages.addDataScheme("package");
        install(packages, "Settings", appPages, Intent.CATEGORY_DEFAULT);
        // the package installer: takes the APK an app hands it to view
        install(packages, "Installer", new IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive"), Intent.CATEGORY_DEFAULT);
        install(packages, "Gallery", new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*"), Intent.CATEGORY_DEFAULT, Intent.CATEGORY_OPENABLE);
        // an EPUB reader app: it takes a book's file: or content: address (ACTION_VIEW of application/epub+zip)
        install(packages, "Ebooks", new IntentFilter(Intent.ACTION_VIEW, "application/epub+zip"), Intent.CATEGORY_DEFAULT);
        // widgets: Calendar's month, and Notes' note, which Notes' configure screen sets up first; the system's picker is in Settings
        widget("com.example.calendar", "Month", null, "Month: " + new java.text.SimpleDateFormat("MMMM yyyy").format(new java.util.Date()));
        widget("com.example.notes", "Note", new ComponentName("com.example.notes", "com.example.notes.Main"), "Note: Shopping list");
        install(packages, "Notes", new IntentFilter(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE), Intent.CATEGORY_DEFAULT);
        install(packages, "Settings", new IntentFilter(AppWidgetManager.ACTION_APPWIDGET_PICK), Intent.CATEGORY_DEFAULT);
        // a dictionary app: it looks up the text another app hands it
        install(packages, "Dictionary", new IntentFilter(Intent.ACTION_PROCESS_TEXT, "text/plain"), Intent.CATEGORY_DEFAULT);
        for (String app : split(System.getProperty("apps", ""), ",")) {
            String[] pair = app.split("=", 2);
            install(packages, pair[0], pair.length > 1 ? pair[1] : pair[0], new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        }
    }

    /** A widget an app offers, drawn on a framework layout with one text. */
    private static void widget(String app, String label, ComponentName configure, String text) {
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName(app, app + "." + label + "Widget");
        widget.label = label;
        widget.configure = configure;
        widget.initialLayout = android.R.layout.simple_list_item_1;
        widgets.put(widget, text);
    }

    /** The widget's app gives the bound widget its views. */
    private static void publish(int id, AppWidgetProviderInfo widget) {
        RemoteViews views = new RemoteViews(widget.provider.getPackageName(), widget.initialLayout);
        views.setTextViewText(android.R.id.text1, widgets.get(widget));
        published.put(id, views);
    }

    /** The device's widget service hands out ids, and a host's new widget view gets the views its app gave it (Robolectric's give 0 and none). */
    @Implements(AppWidgetHost.class)
    public static class WidgetHost extends ShadowAppWidgetHost {
        @Implementation
        protected int allocateAppWidgetId() {
            return ++allocated;
        }

        @Implementation
        protected AppWidgetHostView createView(Context context, int id, AppWidgetProviderInfo widget) {
            AppWidgetHostView view = super.createView(context, id, widget);
            if (published.containsKey(id)) {
                view.updateAppWidget(published.get(id));
            }
            return view;
        }
    }

    private static void install(ShadowPackageManager packages, String label, IntentFilter filter, String... categories) {
        install(packages, label.equals("Settings") ? "com.android.settings" : "com.example." + label.toLowerCase(), label, filter, categories);
    }

    private static void install(ShadowPackageManager packages, String name, String label, IntentFilter filter, String... categories) {
        ComponentName component = new ComponentName(name, name + ".Main");
        ActivityInfo info = packages.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        for (String category : categories) {
            filter.addCategory(category);
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    /** The device's Wi-Fi starts a local-only hotspot with a network name and passphrase, as a phone does. */
    @Implements(WifiManager.class)
    public static class HotspotWifi extends ShadowWifiManager {
        @RealObject
        private WifiManager wifi;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                    .setPassphrase("k7m2p9x4", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
            handler.post(() -> callback.onStarted(wifi.new LocalOnlyHotspotReservation(config)));
        }
    }

    /** The device is on a Wi-Fi network with internet access (Robolectric's active network has no capabilities). */
    private static void joinWifi(Context context) {
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /**
     * The reading apps home has a card for: a Kindle app that opens kindle:// links, and a Libby app
     * that publishes one dynamic launcher shortcut labelled with the book open in it (-Dlibby=TITLE).
     */
    private static void installReadingApps(Context context, ShadowPackageManager packages) throws Exception {
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("kindle");
        install(packages, "com.amazon.kindle", "Kindle", new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        install(packages, "com.amazon.kindle", "Kindle", links, Intent.CATEGORY_DEFAULT);
        String libby = "com.overdrive.mobile.android.libby", title = System.getProperty("libby", "");
        install(packages, libby, "Libby", new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        if (!title.isEmpty()) {
            android.content.pm.ShortcutInfo shortcut = new android.content.pm.ShortcutInfo.Builder(context.createPackageContext(libby, 0), "open-book")
                    .setShortLabel(title).setIntent(new Intent(Intent.ACTION_MAIN).setClassName(libby, libby + ".Main")).build();
            Shadows.shadowOf(context.getSystemService(android.content.pm.LauncherApps.class)).addDynamicShortcut(shortcut);
        }
    }

    /** The launcher service starts an app's shortcut, saying which (Robolectric's only throws). */
    @Implements(android.content.pm.LauncherApps.class)
    public static class StartsShortcuts extends org.robolectric.shadows.ShadowLauncherApps {
        @Implementation
        protected void startShortcut(String packageName, String id, android.graphics.Rect bounds, android.os.Bundle options, android.os.UserHandle user) {
            for (android.content.pm.ShortcutInfo shortcut : getShortcuts(new android.content.pm.LauncherApps.ShortcutQuery().setPackage(packageName)
                    .setShortcutIds(Collections.singletonList(id)).setQueryFlags(3), user)) {
                System.out.println("  -> starts shortcut " + id + " \"" + shortcut.getShortLabel() + "\" of " + packageName);
                return;
            }
            throw new android.content.ActivityNotFoundException("Shortcut could not be started");
        }
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
            case "longpress": {
                List<Object> targets = targets();
                press(targets.get(find(targets, arg)), verb.equals("longpress"));
                break;
            }
            case "type": {
                // the field itself, the field it stands in (a label inside it), or the first field after it
                String[] pair = arg.split("=", 2);
                List<Object> targets = targets();
                int at = find(targets, pair[0]);
                Object field = targets.get(at);
                while (field instanceof SemanticsNode && !editable(field)) {
                    field = ((SemanticsNode) field).getParent();
                }
                for (int i = at; field == null && i < targets.size(); i++) {
                    field = editable(targets.get(i)) ? targets.get(i) : null;
                }
                if (field instanceof EditText) {
                    ((EditText) field).setText(pair[1]);
                } else if (editable(field)) {
                    ((SemanticsNode) field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(pair[1], Collections.emptyList(), Collections.emptyList()));
                } else {
                    throw new IllegalStateException("no such field on screen");
                }
                break;
            }
            case "back":
                if (windows().get(0) != activity.getWindow().getDecorView()) {
                    key("BACK");
                } else if (activity instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "swipe":
                swipe(arg);
                break;
            case "tapat":
            case "doubletap":
            case "drag": {
                // dp on the window in front (a dialog first), from its top left corner
                View window = windows().get(0);
                float[] at = new float[4];
                String[] numbers = arg.split(",");
                for (int i = 0; i < numbers.length; i++) {
                    at[i] = Float.parseFloat(numbers[i].trim()) * window.getResources().getDisplayMetrics().density;
                }
                if (!verb.equals("drag")) {
                    touch(window, at[0], at[1], false);
                    // a second tap 100 ms after the first makes a double tap
                    if (verb.equals("doubletap")) {
                        pass(100);
                        touch(window, at[0], at[1], false);
                    }
                } else {
                    drag(window, at[0], at[1], at[2], at[3]);
                }
                break;
            }
            case "wait":
                pass(Long.parseLong(arg));
                break;
            case "key":
                key(arg);
                break;
            case "allow": {
                // after the install-unknown-apps page, allow flips its switch for this app
                if (sent != null && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(sent.getAction())) {
                    Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
                    sent = null;
                    break;
                }
                if (pending == null) {
                    throw new IllegalStateException("no permission request pending");
                }
                Shadows.shadowOf(activity.getApplication()).grantPermissions(pending.requestedPermissions);
                activity.onRequestPermissionsResult(pending.requestCode, pending.requestedPermissions, new int[pending.requestedPermissions.length]);
                pending = null;
                break;
            }
            case "shot":
                shot(arg);
                break;
            default:
                System.out.println("unknown step: " + step);
        }
    }

    /** Lets real time pass as well as the looper and Compose clocks, so that background work and network calls finish. */
    private void pass(long millis) throws InterruptedException {
        for (long left = millis; left > 0; left -= 50) {
            Thread.sleep(Math.min(50, left));
            ShadowLooper.idleMainLooper(Math.min(50, left), TimeUnit.MILLISECONDS);
            compose.getMainClock().advanceTimeBy(Math.min(50, left), true);
        }
    }

    private static boolean editable(Object target) {
        return target instanceof EditText || target instanceof SemanticsNode
                && ((SemanticsNode) target).getConfig().contains(SemanticsActions.INSTANCE.getSetText());
    }

    /** The windows of the activity in front (its own, its dialogs and popups), the one in front first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (window.isShown() && (window == activity.getWindow().getDecorView() || owner == activity)) {
                windows.add(0, window);
            }
        }
        return windows;
    }

    /** The Views and Compose nodes on the screen in front, in drawing order, the front window first. */
    private List<Object> targets() {
        List<Object> targets = new ArrayList<>();
        for (View window : windows()) {
            collect(window, targets);
        }
        return targets;
    }

    private static void collect(View view, List<Object> targets) {
        if (!view.isShown()) {
            return;
        }
        targets.add(view);
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), targets);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), targets);
            }
        }
    }

    private static void collect(SemanticsNode node, List<Object> targets) {
        targets.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, targets);
        }
    }

    /** The texts and content descriptions of a View or Compose node, the descriptions marked [like this] for print. */
    private static List<String> texts(Object target, boolean marked) {
        String open = marked ? "[" : "", close = marked ? "]" : "";
        List<String> texts = new ArrayList<>();
        if (target instanceof TextView) {
            // an empty field shows its hint
            CharSequence text = ((TextView) target).getText().length() > 0 ? ((TextView) target).getText() : ((TextView) target).getHint();
            if (text != null && text.length() > 0) {
                texts.add(String.valueOf(text));
            }
        }
        if (target instanceof View && ((View) target).getContentDescription() != null) {
            texts.add(open + ((View) target).getContentDescription() + close);
        }
        if (target instanceof SemanticsNode) {
            SemanticsConfiguration config = ((SemanticsNode) target).getConfig();
            for (AnnotatedString text : config.getOrElse(SemanticsProperties.INSTANCE.getText(), Collections::emptyList)) {
                texts.add(text.getText());
            }
            AnnotatedString edited = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edited != null && edited.length() > 0) {
                texts.add(edited.getText());
            }
            for (String description : config.getOrElse(SemanticsProperties.INSTANCE.getContentDescription(), Collections::<String>emptyList)) {
                texts.add(open + description + close);
            }
        }
        return texts;
    }

    /** Where the first target with this text or description stands, an exact match before a part. */
    private static int find(List<Object> targets, String text) {
        for (boolean exact : new boolean[] {true, false}) {
            for (int i = 0; i < targets.size(); i++) {
                for (String shown : texts(targets.get(i), false)) {
                    if (exact ? shown.equals(text) : shown.contains(text)) {
                        return i;
                    }
                }
            }
        }
        throw new IllegalStateException("no such text on screen");
    }

    /** Touches a View or Compose node in the middle of what shows of it, as a finger would, held for a long press. */
    private void press(Object target, boolean longPress) throws InterruptedException {
        View window;
        float x, y;
        if (target instanceof View) {
            android.graphics.Rect shown = new android.graphics.Rect();
            ((View) target).getGlobalVisibleRect(shown);
            x = shown.exactCenterX();
            y = shown.exactCenterY();
            window = ((View) target).getRootView();
        } else {
            SemanticsNode node = (SemanticsNode) target;
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
            x = (bounds.getLeft() + bounds.getRight()) / 2f;
            y = (bounds.getTop() + bounds.getBottom()) / 2f;
            window = ((View) node.getRoot()).getRootView();
        }
        touch(window, x, y, longPress);
    }

    /** Touches a window at a point (px), held for a long press. */
    private void touch(View window, float x, float y, boolean longPress) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            pass(1000);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void key(String name) throws ReflectiveOperationException {
        int code = KeyEvent.class.getField("KEYCODE_" + name).getInt(null);
        View window = windows().get(0);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private void swipe(String direction) {
        View decor = activity.getWindow().getDecorView();
        float w = decor.getWidth(), h = decor.getHeight();
        float x0 = w / 2, y0 = h / 2, x1 = x0, y1 = y0;
        switch (direction) {
            case "left": x0 = w * 0.8f; x1 = w * 0.2f; break;
            case "right": x0 = w * 0.2f; x1 = w * 0.8f; break;
            case "up": y0 = h * 0.8f; y1 = h * 0.2f; break;
            default: y0 = h * 0.2f; y1 = h * 0.8f; break;
        }
        drag(decor, x0, y0, x1, y1);
    }

    /** Drags a finger across a window from one point to another (px) in ten moves. */
    private static void drag(View window, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private void settle() {
        // Robolectric lays a Compose dialog out again and again on a screen wider than 320dp, so Compose never gets
        // idle while one shows: wait 10 s for it (set in start), not a minute, and say so instead of taking it for the app's crash
        try {
            ShadowLooper.idleMainLooper();
            compose.waitForIdle();
        } catch (androidx.test.espresso.AppNotIdleException stuck) {
            if (WindowManagerGlobal.getInstance().getWindowViews().size() > 1) {
                System.out.println("  (not idle while a dialog shows: Robolectric's layout loop on wide screens)");
            } else {
                crash(stuck, true);
            }
        } catch (RuntimeException failed) {
            // with no Compose content waitForIdle only waits: what is thrown here is the app's crash
            crash(failed, true);
        }
        if (activity.isDestroyed() && !activity.isFinishing()) {
            // it recreated itself: follow the new instance
            for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (resumed.getClass() == activity.getClass() && !resumed.isDestroyed()) {
                    activity = resumed;
                }
            }
            System.out.println("  -> recreates " + activity.getClass().getSimpleName());
        }
        if (activity.isFinishing() && !stack.isEmpty()) {
            Activity done = activity;
            activity = stack.remove(stack.size() - 1);
            Intent opener = opened.remove(opened.size() - 1);
            System.out.println("  <- back to " + activity.getClass().getSimpleName());
            // the caller gets the result (if it asked for one), then its onResume runs again (its lifecycle
            // stays RESUMED here: Instrumentation.callActivityOnResume calls onResume only)
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // the finished screen goes away with its window
            scenarios.remove(scenarios.size() - 1).close();
            try {
                Shadows.shadowOf(activity).receiveResult(opener, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            instrumentation.callActivityOnResume(activity);
            try {
                // its window is in front again (the screen texts are read from the focused window)
                Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
                ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root)).callWindowFocusChanged(true);
            } catch (ReflectiveOperationException noRoot) {
                // not attached
            }
            settle();
            return;
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null || android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // a permission request is printed as it is asked
            return;
        }
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("  -> opens " + next.getComponent().getClassName());
            stack.add(activity);
            opened.add(next);
            ActivityScenario<Activity> opener = ActivityScenario.launch(next);
            scenarios.add(opener);
            opener.onActivity(a -> activity = a);
            settle();
        } else {
            android.content.pm.ResolveInfo host = activity.getPackageManager().resolveActivity(next, 0);
            // Intent's text hides a package: address; the system page for one app says which
            System.out.println("  -> sends " + next + ("package".equals(next.getScheme()) ? " for " + next.getData().getSchemeSpecificPart() : "")
                    + (host == null ? "" : " to " + host.activityInfo.packageName));
            sent = next;
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                // the system's chooser offers the apps that take the intent inside it
                List<String> offered = new ArrayList<>();
                for (android.content.pm.ResolveInfo app : activity.getPackageManager().queryIntentActivities(next.getParcelableExtra(Intent.EXTRA_INTENT), 0)) {
                    offered.add(String.valueOf(app.loadLabel(activity.getPackageManager())));
                }
                System.out.println("  chooser \"" + next.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" offers " + String.join(", ", offered));
            }
            if (Intent.ACTION_GET_CONTENT.equals(next.getAction()) && host != null) {
                // the image picker: a person picks the first picture in shared storage's Pictures/
                File[] pictures = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
                pictures = pictures == null ? new File[0] : pictures;
                Arrays.sort(pictures);
                Shadows.shadowOf(activity).receiveResult(next, pictures.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        pictures.length > 0 ? new Intent().setData(Uri.fromFile(pictures[0])) : null);
                System.out.println("  <- picked " + (pictures.length > 0 ? pictures[0] : "nothing"));
                settle();
            }
            int id = next.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            if (AppWidgetManager.ACTION_APPWIDGET_PICK.equals(next.getAction()) && host != null) {
                // the widget picker: a person picks the widget -Dwidget names (the first by default), and the system binds the id to it
                AppWidgetProviderInfo widget = null;
                for (AppWidgetProviderInfo offered : widgets.keySet()) {
                    widget = widget == null || offered.label.equals(System.getProperty("widget")) ? offered : widget;
                }
                Shadows.shadowOf(AppWidgetManager.getInstance(activity)).addBoundWidget(id, widget);
                if (widget.configure == null) {
                    publish(id, widget);
                }
                Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
                System.out.println("  <- picked widget " + widget.label + " of " + widget.provider.getPackageName());
                settle();
            }
            if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(next.getAction()) && host != null) {
                // the widget's configure screen: a person confirms it, and its app gives the widget its views
                publish(id, AppWidgetManager.getInstance(activity).getAppWidgetInfo(id));
                Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
                System.out.println("  <- configured widget " + id);
                settle();
            }
        }
    }

    /**
     * Prints a crash: the exception, its message and its first frames in the app's own sources (src/main/java), found in
     * it or its causes; unless always, only when there are such frames. Says whether it printed.
     */
    private static boolean crash(Throwable failed, boolean always) {
        Throwable shown = failed;
        List<String> frames = new ArrayList<>();
        for (Throwable cause = failed; cause != null && frames.isEmpty(); cause = cause.getCause()) {
            for (StackTraceElement frame : cause.getStackTrace()) {
                String name = frame.getClassName();
                if (frame.getFileName() != null && frames.size() < 5 && new File("src/main/java/"
                        + name.substring(0, Math.max(0, name.lastIndexOf('.') + 1)).replace('.', '/') + frame.getFileName()).exists()) {
                    frames.add(frame.toString());
                    shown = cause;
                }
            }
        }
        boolean printed = always || !frames.isEmpty();
        if (printed) {
            System.out.println("  crash: " + shown.getClass().getName() + ": " + shown.getMessage());
            for (String frame : frames) {
                System.out.println("    at " + frame);
            }
        }
        return printed;
    }

    private void print(String step) {
        List<Toast> toasts = Shadows.shadowOf(activity.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != asked) {
            asked = pending = request;
            sent = null;
            System.out.println("  asks for permission " + String.join(", ", request.requestedPermissions) + " (allow?)");
        }
        System.out.println("== after " + step + " (" + activity.getClass().getSimpleName() + ")");
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View window : windows) {
            if (window != activity.getWindow().getDecorView()) {
                System.out.println("  [dialog]");
            }
            List<Object> targets = new ArrayList<>();
            collect(window, targets);
            for (Object target : targets) {
                for (String text : texts(target, true)) {
                    System.out.println("  " + text);
                }
            }
        }
    }

    private void shot(String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View window : windows) {
            // the activity's window, then its dialogs over it, centred as a dialog stands
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + new File(path).getAbsolutePath());
    }

    private static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(separator)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
