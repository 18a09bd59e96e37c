/*
 * Lays out one chapter of an EpubBook in the reader. It measures the text area, renders the
 * chapter off the main thread through ChapterTextLoader2, stores the returned positions, ids and
 * page breaks on the activity, then shows the text with drop caps and highlights. A start offset
 * is then chosen and the view scrolled to it. Cancellation is rethrown, and any other exception
 * goes to showLoadError.
 */
package app.reader

import android.widget.TextView
import app.opds.RemoteProgress
import com.garsavia.launcher.reader.ReaderActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePageLayout(
    activity: ReaderActivity,
    chapterIndex: Int,
    book: EpubBook,
    progress: Double?,
    anchor: Int?,
    locator: RemoteProgress?,
    offset: Int,
    scope: (() -> Any?)?,
) {
    try {
        activity.chapterIndex = chapterIndex
        val dm = activity.resources.displayMetrics
        // A scroll view not yet measured reports 0, so the screen size is used instead; a 1080
        // screen with paddings 40 and 40 gives 1000.
        val availableWidth = (activity.scrollView.width.takeIf { it > 0 } ?: dm.widthPixels) -
            activity.textView.paddingLeft - activity.textView.paddingRight
        val availableHeight = (activity.scrollView.height.takeIf { it > 0 } ?: dm.heightPixels) -
            activity.textView.paddingTop - activity.textView.paddingBottom
        val renderParams = PageStyle(
            textWidth = availableWidth,
            textHeight = availableHeight,
            textSize = activity.textView.textSize,
            color = activity.textView.currentTextColor,
            nightMode = activity.settings.isEnabled(ReaderSettings.nightMode),
            spaceWidth = activity.textView.paint.measureText(" "),
            lineHeight = activity.textView.lineHeight,
        )
        // Rendering runs on Default, and the results are applied once withContext returns to the
        // caller's context.
        val result = withContext(Dispatchers.Default) {
            (ChapterTextLoader2(book, chapterIndex, activity, renderParams.toRenderParams(), null) as suspend CoroutineScope.() -> RenderedChapter).invoke(this)
        }
        val spannable = result.text
        activity.locatorIndex = result.positions
        activity.pendingMap = result.ids
        activity.pendingSet = result.pageBreaks

        ReaderUtils.layoutDropCaps(spannable, activity.textView.paint)
        activity.textView.setText(spannable, TextView.BufferType.SPANNABLE)
        activity.applyHighlights()
        activity.statusView.text = if (activity.finished) "Book finished" else "Chapter ${activity.chapterIndex + 1} of ${book.chapters.size}"
        // Start offset: saved fraction first, then an anchor, then a remote locator, else the given offset
        val startOffset = if (progress != null) {
            (progress * spannable.length).toInt()
        } else if (anchor != null && locator == null) {
            // An anchor missing from the positions, or null positions, falls back to offset.
            result.positions?.offsetOf(anchor) ?: offset
        } else if (locator != null) {
            val exact = result.positions?.resolveOffset(locator.locator)
            if (exact != null) {
                exact
            } else if (!locator.locator.startsWith("crosspoint-launcher:")) {
                // Maps a whole-book percentage onto this chapter: 10 chapters, 0.35 at chapter 3
                // gives 3.5 - 3 = 0.5, half the text; other chapters clamp to 0 or 1.
                val withinChapter = ((locator.percentage * book.chapters.size) - chapterIndex).coerceIn(0.0, 1.0)
                (withinChapter * spannable.length).toInt()
            } else {
                // An unresolved locator with this prefix gets no percentage estimate.
                offset
            }
        } else {
            offset
        }
        activity.batteryLevel = ReaderActivity.readBatteryLevel(activity)
        // Once the page is in place, LaunchAction (default kind) marks the chapter loaded and applies a remote position.
        activity.scrollToLine(startOffset, app.home.LaunchAction(activity, scope, locator, 8))
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a load error.
        throw e
    } catch (e: Exception) {
        ReaderActivity.showLoadError(activity, e)
    }
}
