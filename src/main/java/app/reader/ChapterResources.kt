package app.reader

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Chapter resources for the reader: footnote HTML cut out of a chapter (ChapterTextLoader) and
 * chapter images (HtmlImageGetter). Moved out of app/ui/ComposeHelpers.kt, which does not build
 * (Compose UI); there the image size was ImagePlaceholderDrawable.Size (= RenderParams: textWidth,
 * textHeight) and the reader a ResourceReader (= EpubBook.readChapterBytes).
 */
object ChapterResources {
    private fun Matcher.findMatchAt(startIndex: Int, input: CharSequence): MatchResult? = pattern().toRegex().find(input, startIndex)

    @JvmStatic
    fun extractElementHtml(html: String, id: String): String? {
        val quoted = Pattern.quote(id)
        // The id is quoted so regex characters in it match literally. Group 1 captures the tag
        // name, and the attribute value may use single or double quotes.
        val open = Pattern.compile("<([a-zA-Z][\\w:-]*)\\b[^>]*\\sid\\s*=\\s*[\"']$quoted[\"'][^>]*>")
        // Returns null when no element carries the id.
        val first = open.matcher(html).findMatchAt(0, html) ?: return null
        var tag = first.groupValues[1].lowercase()
        var start = first.range.first

        // Inline targets are widened to the last block element opened before them and not closed
        // before them.
        if (tag in listOf("a", "span", "sup")) {
            val ancestor = Regex("<(p|li|aside|div|dd|section)\\b[^>]*>")
            val prefix = html.substring(0, start)
            // If no such block element comes before the target, the inline element itself is kept.
            val last = ancestor.findAll(prefix).toList().lastOrNull { Regex("</${it.groupValues[1]}\\s*>", RegexOption.IGNORE_CASE).find(prefix, it.range.last + 1) == null }
            if (last != null) {
                start = last.range.first
                tag = last.groupValues[1].lowercase()
            }
        }

        // The search starts at the chosen start and ignores case, so it finds the first closing
        // tag of that name from there on.
        val close = Pattern.compile("</$tag\\s*>", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(html).findMatchAt(start, html)
        // With no closing tag, the slice runs 4000 chars from the start, clipped to the text
        // length. The result is capped at 16000 chars either way.
        val end = close?.range?.last?.plus(1) ?: start + 4000
        return html.substring(start, min(end, html.length)).take(16_000)
    }

    fun decodeScaledBitmap(bytes: ByteArray, size: RenderParams, res: Resources): BitmapDrawable? {
        // This first pass reads only the dimensions and allocates no pixels, so an unreadable
        // image returns null before the real decode.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, o)
        if (o.outWidth <= 0 || o.outHeight <= 0) return null
        var sample = 1
        // Doubles the power-of-two sample while one more halving would still leave either side at
        // or above the target. Example: 4000x3000 into 500x500 tries 2, 4, 8, then stops because
        // 250 and 375 are both below 500, so the decode is 500x375.
        while (o.outWidth / (sample * 2) >= size.textWidth || o.outHeight / (sample * 2) >= size.textHeight) sample *= 2
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply {
            inSampleSize = sample
            // RGB_565 takes two bytes per pixel instead of four and keeps no alpha channel.
            inPreferredConfig = Bitmap.Config.RGB_565
        }) ?: return null
        // The scale never goes above the screen density, and neither side ends up larger than the
        // target. Example: 500x375 into 500x500 at density 2 gives min(1, 1.33, 2) = 1, so the
        // bounds are 500x375.
        val scale = min(size.textWidth.toFloat() / decoded.width, min(size.textHeight.toFloat() / decoded.height, res.displayMetrics.density))
        return BitmapDrawable(res, decoded).also { drawable -> drawable.setBounds(0, 0, (decoded.width * scale).toInt(), (decoded.height * scale).toInt()) }
    }

    @JvmStatic
    fun loadDrawable(
        mode: Int,
        size: RenderParams,
        reader: EpubBook,
        index: Int,
        res: Resources,
        path: String,
    ): Drawable {
        // Mode 1 always gives a placeholder. Mode 2 gives a transparent drawable with zero bounds.
        // Any other mode decodes, and a thrown exception or an undecodable image falls back to the
        // placeholder.
        return when (mode) {
            1 -> ImagePlaceholderDrawable(size)
            2 -> ColorDrawable(0).also { drawable -> drawable.setBounds(0, 0, 0, 0) }
            else -> runCatching { decodeScaledBitmap(reader.readChapterBytes(index, path), size, res) }.getOrNull()
                ?: ImagePlaceholderDrawable(size)
        }
    }
}
