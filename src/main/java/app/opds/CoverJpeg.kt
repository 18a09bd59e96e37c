package app.opds

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.InputStream
import kotlin.math.max

// Moved from OpdsParser.kt so the sync client can build without the catalog parser.
internal fun saveAsJpeg(openStream: () -> InputStream, file: File): Boolean {
    val bitmap = decodeSampledBitmap(openStream) ?: return false
    // Write to a sibling temp file, then rename it, so a failed encode never
    // leaves a partial JPEG at the final path.
    val temp = File("${file.path}.tmp")
    try {
        temp.outputStream().use { output ->
            check(bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output))
        }
        check(temp.renameTo(file))
        return true
    } finally {
        bitmap.recycle()
        temp.delete() // no-op after a successful rename; cleans up the temp on any failure
    }
}

internal fun decodeSampledBitmap(openStream: () -> InputStream): Bitmap? {
    var sampleSize = 1
    BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { openStream().use { input -> BitmapFactory.decodeStream(input, null, it) } }
        .takeIf { it.outWidth > 0 && it.outHeight > 0 }?.let { bounds ->
        // Double the sample size until the longest edge fits within maxEdge pixels.
        val maxEdge = 600
        // Worked example: for 2400x1600, 2400/1 and 2400/2 both exceed 600, and 2400/4 does not,
        // so sampleSize is 4. Keeping it a power of two matches how BitmapFactory applies
        // inSampleSize.
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > maxEdge) sampleSize *= 2
    } ?: return null
    // The bounds pass consumed the first stream, so openStream must return a fresh stream each
    // time it is called.
    return openStream().use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply {
            // RGB_565 uses half the memory of ARGB_8888 but drops alpha, which JPEG cannot store
            // anyway.
            inSampleSize = sampleSize; inPreferredConfig = Bitmap.Config.RGB_565
        })
    }
}
