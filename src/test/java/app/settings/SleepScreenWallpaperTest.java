/*
 * Checks the sleep-screen wallpaper path under Robolectric's native graphics. A gradient PNG is
 * written to the cache directory and handed to ProcessUriSuspend or CoverFromPathCoroutine. The
 * results are then read back from ShadowWallpaperManager and the saved settings. The first test
 * checks the size and palette of the home wallpaper. The second checks that a book cover sets the
 * lock wallpaper and is remembered as lastAppliedSleepCover, and that an unreadable path changes
 * neither.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import app.home2.ClearCacheJob;
import app.home2.HomeViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWallpaperManager;

/** The Sleep Screen image becomes the home and lock wallpaper, cropped to the screen in four greys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepScreenWallpaperTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** A wide colour gradient, so cropping and dithering both have work to do. */
    private File image(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 200; y++) {
                // Red climbs from 0 at x=0 to 255 at x=599 while blue falls the other way, and
                // green equals the row index 0 to 199. At x=300, y=100, integer division gives
                // 300*255/599 = 127, so the pixel is rgb(127, 100, 128).
                bitmap.setPixel(x, y, Color.rgb(x * 255 / 599, y, 255 - x * 255 / 599));
            }
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the decoded pixels match
            // the bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ShadowWallpaperManager wallpapers() {
        return Shadows.shadowOf(WallpaperManager.getInstance(app));
    }

    @Test
    public void pickedImageIsSetAsHomeAndLockWallpaper() throws Exception {
        Uri uri = Uri.fromFile(image("picked.png"));
        // runBlocking runs the job to completion on this thread, so both wallpapers are already
        // set when they are read below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessUriSuspend(app, uri, null));

        Bitmap home = wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap lock = wallpapers().getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull(home);
        assertNotNull(lock);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // Matching both display dimensions shows that the 600x200 source was resized to the
        // screen, not kept at its own size.
        assertEquals(width, home.getWidth());
        assertEquals(height, home.getHeight());
        HashSet<Integer> greys = new HashSet<>(Arrays.asList(0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF));
        HashSet<Integer> seen = new HashSet<>();
        // Sampling every third pixel in each direction keeps the loop short on a full-screen
        // bitmap while still covering the whole image.
        for (int x = 0; x < width; x += 3) {
            for (int y = 0; y < height; y += 3) {
                seen.add(home.getPixel(x, y));
            }
        }
        assertTrue("only the four grey levels: " + seen, greys.containsAll(seen));
        // Black and white must both appear, so a mid-toned gradient is spread over the full grey
        // range rather than collapsed into the middle greys.
        assertTrue("stretched over the whole scale: " + seen, seen.contains(0xFF000000) && seen.contains(0xFFFFFFFF));
    }

    @Test
    public void bookCoverIsAppliedAndRemembered() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        HomeViewModel viewModel = new HomeViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheJob(viewModel, null));
        String cover = image("cover.png").getPath();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoverFromPathCoroutine(viewModel, cover, app, null));
        assertNotNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(cover, SettingsProbe.read(viewModel).lastAppliedSleepCover);

        // A file that is not an image changes neither the wallpaper nor the remembered cover.
        ShadowWallpaperManager.reset();
        // No such file exists in the cache directory, so after reset() the lock wallpaper stays
        // null and the first cover is still remembered.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoverFromPathCoroutine(viewModel, app.getCacheDir().getPath() + "/missing.png", app, null));
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(cover, SettingsProbe.read(viewModel).lastAppliedSleepCover);
    }
}
