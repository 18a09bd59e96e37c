/*
 * Helper extensions for an Android app: toasts, opening EPUB files through a FileProvider, setting
 * a grayscale dithered wallpaper, a timed black screen flash and sending the user to
 * storage-permission settings. applyWallpaper center-crops and scales the bitmap to the display
 * size, then calls ditherBitmap. ditherBitmap converts to luminance, stretches contrast and then
 * uses error diffusion to produce either pure black and white or the four levels in QUANT_LEVELS.
 * openFile uses createViewIntent, wrapped in a chooser.
 */
@file:JvmName("AndroidUtils")

package app.update

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import java.io.File

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * getUriForFile needs a provider declared with authority "<packageName>.fileprovider" whose paths
 * cover the file, or it throws. The read grant lets the chosen app open the content URI, and
 * NEW_TASK allows starting it from a non-activity context.
 */
fun Context.createViewIntent(file: File): Intent {
    val uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
    return Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/epub+zip")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/**
 * Returns false only for a null bitmap. Otherwise it sets the same processed bitmap for both the
 * home and lock screens and returns true.
 */
fun Context.applyWallpaper(bitmap: Bitmap?): Boolean {
    if (bitmap == null) return false
    val metrics = resources.displayMetrics
    val screenWidth = metrics.widthPixels
    val screenHeight = metrics.heightPixels
    val screenRatio = screenWidth.toFloat() / screenHeight

    // Center-crop the source to the screen's aspect ratio
    val bitmapRatio = bitmap.width.toFloat() / bitmap.height
    // Example: a 1080x1920 screen has ratio 0.5625. A 2000x2000 bitmap has ratio 1, which is
    // wider, so newWidth = 1125 and the crop spans x 437 to 1562 at full height.
    val crop =
        if (bitmapRatio > screenRatio) {
            val newWidth: Int = (bitmap.height * screenRatio).toInt()
            Rect((bitmap.width - newWidth) / 2, 0, (bitmap.width + newWidth) / 2, bitmap.height)
        } else {
            val newHeight: Int = (bitmap.width / screenRatio).toInt()
            Rect(0, (bitmap.height - newHeight) / 2, bitmap.width, (bitmap.height + newHeight) / 2)
        }

    val cropped = createBitmap(screenWidth, screenHeight)
    // The filter flag smooths the scale from the crop rectangle to the full screen size.
    Canvas(cropped).drawBitmap(bitmap, crop, Rect(0, 0, screenWidth, screenHeight), Paint(Paint.FILTER_BITMAP_FLAG))

    val dithered = cropped.ditherBitmap(cropped.config!!, false)
    val wallpaperManager = WallpaperManager.getInstance(this)
    wallpaperManager.setBitmap(dithered, null, true, WallpaperManager.FLAG_SYSTEM)
    wallpaperManager.setBitmap(dithered, null, true, WallpaperManager.FLAG_LOCK)
    return true
}

fun Bitmap.ditherBitmap(
    config: Bitmap.Config,
    ditheringPassEInk: Boolean,
): Bitmap {
    val w = width
    val h = height
    val pixels = IntArray(w * h)
    getPixels(pixels, 0, w, 0, 0, w, h)

    // Luminance uses weights of 0.299, 0.587 and 0.114 for red, green and blue, taken from the
    // ARGB int channels. Alpha is ignored.
    val gray = FloatArray(w * h) { i -> ((pixels[i] shr 16) and 0xFF) * 0.299f + ((pixels[i] shr 8) and 0xFF) * 0.587f + (pixels[i] and 0xFF) * 0.114f }

    // Stretch contrast between the 0.5% darkest and brightest pixels
    val hist = IntArray(256)
    for (v in gray) hist[v.coerceIn(0f, 255f).toInt()]++
    val clip = (gray.size * 0.005f).toInt().coerceAtLeast(1)
    var lo = 0
    var acc = 0
    for (i in 0..255) {
        acc += hist[i]
        if (acc >= clip) {
            lo = i
            break
        }
    }
    var hi = 255
    acc = 0
    for (i in 255 downTo 0) {
        acc += hist[i]
        if (acc >= clip) {
            hi = i
            break
        }
    }
    // A range under 20 levels is widened around its center. Example: lo 100 and hi 110 become 95
    // and 115, which limits how far noise gets amplified.
    if (hi - lo < 20) {
        val center = (hi + lo) / 2
        lo = (center - 10).coerceAtLeast(0)
        hi = (center + 10).coerceAtMost(255)
    }
    if (hi > lo) {
        val range = (hi - lo).toFloat()
        // Example: with lo 20 and hi 230, a gray value of 125 maps to (105/210)*255 = 127.5.
        // Values outside the range are clamped.
        for (i in gray.indices) gray[i] = (((gray[i] - lo) / range) * 255f).coerceIn(0f, 255f)
    }

    // Floyd-Steinberg error diffusion onto black/white or four gray levels
    val out = IntArray(w * h)
    for (y in 0 until h) {
        for (x in 0 until w) {
            val idx = y * w + x
            // Diffused error can push values below 0 or above 255, so each pixel is clamped before
            // it is quantized.
            val oldVal = gray[idx].coerceIn(0f, 255f)
            val newVal =
                if (ditheringPassEInk) {
                    if (oldVal < 128) 0 else 255
                } else {
                    // Each threshold picks the nearest level. Example: 100 is at least 43 but
                    // under 128, so it becomes 85.
                    val t = QUANT_THRESHOLDS
                    val l = QUANT_LEVELS
                    when {
                        oldVal < t[0] -> l[0]
                        oldVal < t[1] -> l[1]
                        oldVal < t[2] -> l[2]
                        else -> l[3]
                    }
                }
            // Multiplying by 0x010101 copies the level into red, green and blue with full alpha.
            // Example: 85 gives 0xFF555555.
            out[idx] = (0xFF shl 24) or (newVal * 0x010101)
            val error = oldVal - newVal
            // The quantization error goes only to pixels not yet visited, in sixteenths of 7, 3, 5
            // and 1. The bounds checks stop it from wrapping onto the next row.
            if (x + 1 < w) gray[idx + 1] += (error * 7) / 16
            if (y + 1 < h) {
                if (x > 0) gray[idx + w - 1] += (error * 3) / 16
                gray[idx + w] += (error * 5) / 16
                if (x + 1 < w) gray[idx + w + 1] += (error * 1) / 16
            }
        }
    }
    return Bitmap.createBitmap(out, w, h, config)
}

/**
 * A missing file or a failed chooser launch ends in a toast instead of an exception.
 */
fun Context.openFile(filePath: String) {
    val file = File(filePath)
    if (!file.exists()) {
        showToast("File missing")
        return
    }
    val intent =
        Intent.createChooser(createViewIntent(file), "Open with").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    runCatching { startActivity(intent) }.onFailure {
        showToast("No reader app installed")
    }
}

/**
 * Covers the whole window with a black view. The view is hidden after 600 ms, and action runs
 * after 1200 ms. Removal is tied to an OnceOnStartObserver on the lifecycle when this is a
 * LifecycleOwner, with a timed removal after 9200 ms as well.
 */
fun Activity.flashScreen(action: () -> Unit) {
    val decor = window.decorView as ViewGroup
    val flash = View(this).apply { setBackgroundColor(Color.BLACK) }
    decor.addView(flash, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

    val cleanup = { decor.removeView(flash) }

    flash.postDelayed({ flash.visibility = View.GONE }, 600)
    flash.postDelayed({ action() }, 1200)

    (this as? LifecycleOwner)?.lifecycle?.addObserver(OnceOnStartObserver { cleanup() })

    // Fallback removal in case the lifecycle observer never fires
    flash.postDelayed(cleanup, 9200)
}

/**
 * On Android R and later, it opens the all-files-access screen for this package and falls back to
 * the general list if that launch fails. Older versions open the app details screen.
 */
fun Context.requestStorageAccess() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val intent =
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                data = "package:$packageName".toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        runCatching { startActivity(intent) }.onFailure {
            startActivity(
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    } else {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = "package:$packageName".toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        startActivity(intent)
    }
}

/**
 * The levels are evenly spaced, and each threshold is the rounded midpoint between neighbours
 * (42.5, 127.5 and 212.5).
 */
private val QUANT_LEVELS = intArrayOf(0, 85, 170, 255)
private val QUANT_THRESHOLDS = intArrayOf(43, 128, 213)
