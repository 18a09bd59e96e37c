/*
 * Registers fake activities in Robolectric's package manager and runs LauncherAppsLoader and
 * EpubViewerAppsLoader on an IconLoader given the context and an excluded-package set. The
 * installs cover each case the assertions rely on: an excluded package, the launcher's own
 * package, mixed-case labels, and one package with two EPUB activities.
 */
package app.icons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.AppInfo;
import app.opds.EpubViewerAppsLoader;
import app.opds.LauncherAppsLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The app drawer list and the EPUB viewer list, loaded as HomeViewModel loads them. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private Application app;
    private IconLoader loader;

    @Before
    public void installApps() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        loader = new IconLoader();
        loader.context = app;
        // Only com.android.settings is excluded, so its launcher entry must not appear among the
        // apps.
        loader.excludedPackages = Set.of("com.android.settings");
        install("com.example.zeta", "Zeta", ".Main", launcher());
        install("com.example.alpha", "alpha", ".Main", launcher());
        install("com.android.settings", "Settings", ".Settings", launcher());
        // The test app's own package also declares a launcher and an EPUB activity; the expected
        // lists leave it out.
        install(app.getPackageName(), "Launcher", ".Home", launcher());
        install("com.example.reader", "Reader", ".Open", epub());
        install("com.example.reader", "Reader", ".OpenToo", epub());
        install(app.getPackageName(), "Launcher", ".Reader", epub());
    }

    @Test
    public void listsOtherLaunchableAppsByLabel() throws Exception {
        List<AppInfo> apps = (List<AppInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LauncherAppsLoader(loader, null));
        // The order is alpha then Zeta, which only a case-insensitive label sort gives: by
        // character code, Z (90) comes before a (97).
        assertEquals(List.of("alpha", "Zeta"), labels(apps));
        // activityName is the full class name that install builds, the package plus .Main.
        assertEquals("com.example.alpha.Main", apps.get(0).activityName);
    }

    @Test
    public void listsEachOtherEpubViewerOnce() throws Exception {
        List<AppInfo> apps = (List<AppInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new EpubViewerAppsLoader(loader, null));
        // Two EPUB activities in com.example.reader still give a single Reader entry.
        assertEquals(List.of("Reader"), labels(apps));
    }

    private static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo info : apps) {
            labels.add(info.label);
        }
        return labels;
    }

    private static IntentFilter launcher() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    /**
     * Matches file: URIs of the EPUB MIME type; addDataType declares MalformedMimeTypeException,
     * hence throws Exception.
     */
    private static IntentFilter epub() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("file");
        filter.addDataType("application/epub+zip");
        return filter;
    }

    private void install(String packageName, String label, String activity, IntentFilter filter) throws Exception {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + activity);
        ActivityInfo info = packages.addActivityIfNotPresent(component);
        // The label is set on both the activity and its application, so it is found whichever of
        // the two the loaders take labels from.
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.addIntentFilterForActivity(component, filter);
    }
}
