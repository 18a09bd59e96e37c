/*
 * Shows an EPUB one chapter at a time in a selectable TextView inside a ReaderScrollView, either
 * as fixed pages whose first lines are kept in lineStarts or as continuous scrolling. The
 * companion openChapter resets the chapter state, clears bookLoaded and launches the chapter
 * loader in lifecycleScope. Once a chapter is loaded, the reading position is read back from the
 * text layout: getTopLineIndex gives the page, getTopCharOffset the character offset, and
 * getVisibleRange the span on screen. saveProgress stores that position in per-book
 * SharedPreferences keys and pushes it through the SyncClient. Key events go through
 * keyToTurnDirection to turnPage, which moves within the chapter or opens the next one. onCreate
 * must build every view before the book is opened, because most methods read textView, scrollView
 * or statusBar without checks.
 */
package com.garsavia.launcher.reader

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.ActionMode
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.base.ProfileInstallerManager as ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import books.BookInfo
import com.garsavia.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.reader.ClippingStore as ClippingsStore
import app.reader.ReaderUtils
import app.reader.EpubBook
import app.reader.ColoredHighlightSpan as HighlightSpan
import app.reader.ScrollLayoutListener as LayoutReadyListener
import app.reader.TextPositionIndex as LocatorMap
import app.reader.ReaderAction
import app.reader.ReaderHost as ReaderController
import app.reader.ReaderLayoutListener
import app.reader.SettingsNode as ReaderPanel
import app.reader.ReaderScrollListener
import app.reader.ReaderScrollView
import app.reader.ReaderSettings
import app.reader.ProgressFooterView as ReaderStatusBar
import app.reader.PageScroller as ScrollToPage
import app.reader.SelectionActionHandler as SelectionAction
import app.reader.SelectionActionCallback as SelectionActionModeCallback
import app.reader.SelectionClickListener as SelectionButtonListener
import app.reader.SettingItem as StatusInfo
import app.reader.TocEntry
import app.reader.loadBook as runBookOpen
import app.reader.updatePageLayout as runChapterLoad
import reader.runClippingSync
import reader.runProgressSync
import app.reader.periodicRefresh as runResumeTasks
import app.reader.autoPageTurn as runSyncTimer
import screens.ReaderPanels
import app.home.UiAction as ToolbarActions
import sync.RemotePosition
import app.opds.SyncClient
import sync.uploadProgress
import ui.InsetsListener
import app.ui2.NativeScreenHeader.createTopBar as screenToolbar

class ReaderActivity : ComponentActivity(), ReaderController {
    lateinit var statusView: TextView
    lateinit var controlsLayout: LinearLayout
    lateinit var bottomControlsLayout: LinearLayout
    /**
     * Stays null until a book is opened; openChapter, getProgress and the sync calls return early
     * while it is null.
     */
    @JvmField var book: EpubBook? = null
    /**
     * Zero-based index into book.chapters for the chapter shown; bookmarks, highlights and saved
     * progress all key on it.
     */
    @JvmField var chapterIndex = 0
    /**
     * False from the moment openChapter starts a load until the chapter is ready; saveProgress,
     * findBookmarkHere and reloadChapter skip their work while it is false.
     */
    @JvmField var bookLoaded = false
    /**
     * The running chapter load; turnPage ignores input while it is active, and openChapter cancels
     * it before starting a new one.
     */
    @JvmField var loadJob: Job? = null
    lateinit var pageLayout: LinearLayout
    lateinit var statusBar: ReaderStatusBar
    lateinit var panelHost: ComposeView
    lateinit var bookmarkButton: ImageButton
    lateinit var footnotesButton: ImageButton
    /**
     * Taken from the CONTINUOUS_SCROLL setting; when true, isPagedMode is false and the spacer
     * collapses to zero height.
     */
    @JvmField var immersive = false
    /**
     * Counts page turns since the last full-screen flash and is reset each time the
     * REFRESH_INTERVAL setting is reached.
     */
    var pageTurnCount = 0
    @JvmField var batteryLevel: Int? = null
    /**
     * Index into ReaderSettings.TIMER_INTERVALS, read by restartSyncTask.
     */
    @JvmField var syncState = 0
    var syncJob: Job? = null
    /**
     * When null, saveProgress pushes nothing and onPause uploads the position through
     * uploadProgress instead.
     */
    @JvmField var progressKey: String? = null
    /**
     * True once the last page of the last chapter has been passed; progress then reports 1.0, and
     * turning backward clears it.
     */
    @JvmField var finished = false
    /**
     * Maps between layout offsets and the offsets stored in clippings and locators; openChapter
     * sets it to null until a new chapter loads.
     */
    @JvmField var locatorIndex: LocatorMap? = null
    /**
     * A position held across a chapter reload; reloadChapter prefers it over the live offset, and
     * turnPage and openChapter clear it.
     */
    @JvmField var pendingOffset: Int? = null
    /**
     * Set by showLoadError; while the chapter is not loaded, it lets turnPage open neighbouring
     * chapters.
     */
    var loadFailed = false
    lateinit var bottomMask: View
    lateinit var topMask: View
    lateinit var spacer: View
    var progressSyncJob: Job? = null
    var reloadJob: Job? = null
    /**
     * The timestamp of the last pushed position; pushes happen only for stored times newer than
     * this.
     */
    @JvmField var lastSavedAt = 0L
    /**
     * saveProgress pushes only when this equals the sync manager's current accountId.
     */
    @JvmField var accountId: String? = null
    @JvmField var actionMode: ActionMode? = null
    lateinit var selectionMenu: LinearLayout
    lateinit var textView: TextView
    lateinit var scrollView: ReaderScrollView
    /**
     * Each lazy value is built on first use from a ReaderAction with its own index, and is read
     * through the typed getters further down, which cast it.
     */
    val preferencesLazy: Lazy<Any?> = lazy(ReaderAction(this, 0))
    @JvmField var bookId = ""
    val settingsLazy: Lazy<Any?> = lazy(ReaderAction(this, 4))
    /**
     * A non-null panel is shown by panelHost; while one is set, dispatchKeyEvent hands page keys
     * to normal view dispatch.
     */
    @JvmField val panelState = mutableStateOf<ReaderPanel?>(null)
    val syncClientLazy: Lazy<Any?> = lazy(ReaderAction(this, 5))
    /**
     * Maps anchor ids to the value scrollToAnchor passes to scrollToLine.
     */
    @JvmField var pendingMap: Map<*, *> = emptyMap<Any?, Any?>()
    @JvmField var pendingSet: Set<*> = emptySet<Any?>()

    // Index of the first line of each page in paged mode.
    @JvmField var lineStarts = IntArray(0)
    val clippingsLazy: Lazy<Any?> = lazy(ReaderAction(this, 8))
    val selectionCallback = SelectionActionModeCallback(this)
    @JvmField val deferredView: Lazy<Any?> = lazy(ReaderAction(this, 9))

    // Property forms and other names that the reader's other files use.
    val preferences: SharedPreferences @JvmName("preferences") get() = getPreferences()
    val settings: ReaderSettings @JvmName("settingsProperty") get() = getSettings()
    val syncManager: SyncClient @JvmName("syncManager") get() = getSyncManager()
    val topCharOffset: Int @JvmName("topCharOffset") get() = getTopCharOffset()
    /**
     * Forwards to the companion openChapter with this activity; the remaining parameters keep
     * their defaults.
     */
    fun openChapter(chapter: Int, offset: Int, atEnd: Boolean, remote: RemotePosition?) = openChapter(this, chapter, offset, atEnd, remote)
    // A push marks the position on screen as the one to keep: it is saved again and sent to the sync service.
    fun setSyncing(push: Boolean) { if (push) { lastSavedAt = 0L; saveProgress(true) } }
    fun setSyncEnabled(push: Boolean) = setSyncing(push)
    fun refresh(force: Boolean) = saveProgress(force)
    // Names the reader panels (ReaderComposables) use.
    val isLoaded: Boolean get() = bookLoaded
    fun settings(): ReaderSettings = getSettings()
    fun progress(): Double = getProgress()
    fun currentPosition(): Int = getTopCharOffset()
    fun restorePosition(offset: Int, onDone: () -> Any?) = scrollToLine(offset, onDone)
    fun redraw() = reloadChapter()
    // The contents list marks the chapter being read among the TOC entries (by spine chapter).
    val position: Int get() = chapterIndex
    fun chapterMarks(): List<TocEntry> = getTocItems()
    // "Go to %": the percentage of the chapter count, the same jump as the progress slider.
    fun jumpToPercent(percent: Int) {
        val chapters = book?.chapters ?: return
        // For example, 37 percent of 4 chapters gives 1.48, so chapter 1 opens at fraction 0.48;
        // 100 percent of 10 gives 10.0, so minOf keeps chapter 9 and the fraction is clamped to
        // 1.0.
        val target = percent / 100.0 * chapters.size
        val chapter = minOf(target.toInt(), chapters.size - 1)
        openChapter(this, chapter, fraction = (target - chapter).coerceIn(0.0, 1.0))
    }
    // Follows an internal link ("file.xhtml#id" or "#id"): opens its chapter at the anchor; false
    // when the book has no such file.
    suspend fun openFootnote(target: String): Boolean {
        val chapters = book?.chapters as List<String>? ?: return false
        // "Text/ch2.xhtml#n1" gives "ch2.xhtml"; "#n1" gives an empty name, and the next line maps
        // that to the current chapter.
        val file = target.substringBefore('#').substringAfterLast('/')
        // Only the last path segment is compared, so two spine files with the same name in
        // different folders resolve to the first one.
        val chapter = if (file.isEmpty()) chapterIndex else chapters.indexOfFirst { it.substringAfterLast('/') == file }
        if (chapter < 0) return false
        // The anchor is applied only after the chapter has loaded; a target with no '#' passes an
        // empty anchor.
        openChapter(this, chapter, onLoaded = { scrollToAnchor(target.substringAfter('#', "")) })
        return true
    }
    /**
     * An anchor missing from pendingMap does nothing.
     */
    fun scrollToAnchor(anchor: String) {
        (pendingMap[anchor] as Int?)?.let { scrollToLine(it) {} }
    }

    fun getPreferences(): SharedPreferences { return preferencesLazy.value as SharedPreferences; }
    fun getSettings(): ReaderSettings { return settingsLazy.value as ReaderSettings; }
    fun getSyncManager(): SyncClient { return syncClientLazy.value as SyncClient; }
    /**
     * When the book has no TOC, one entry is made per spine file: index 2 with href
     * "OEBPS/ch03.xhtml" becomes "3. ch03".
     */
    fun getTocItems(): List<TocEntry> {
        val currentBook = book ?: return emptyList()
        var chapters: List<TocEntry> = currentBook.toc as List<TocEntry>
        if (chapters.isEmpty()) {
            chapters = (currentBook.chapters as List<String>).mapIndexed { index, href ->
                TocEntry(index, 0, "${index + 1}. " + href.substringAfterLast('/', href).substringBeforeLast('.'), "")
            }
        }
        return chapters
    }

    /**
     * Pairs each clipping of the current chapter with the character range it covers in the text
     * shown now; clippings that cannot be placed are dropped.
     */
    fun getChapterHighlights(): List<Pair<JSONObject, IntRange>> {
        val currentBook = book ?: return emptyList()
        val spine = currentBook.resourcePaths.getOrNull(chapterIndex) ?: return emptyList()
        val text = textView.text.toString()
        val locator = locatorIndex
        return (getClippingsStore().items as List<JSONObject>)
            .filter { clipping -> clipping.optInt("spine", -1) == spine }
            .mapNotNull { clipping ->
                var range: IntRange? = null
                // The stored offsets are mapped through locatorIndex; the result is used only when
                // both map and the end lies after the start.
                if (locator != null && clipping.has("start_offset") && clipping.has("end_offset")) {
                    val start = locator.offsetOf(clipping.getInt("start_offset"))
                    val end = locator.offsetOf(clipping.getInt("end_offset"))
                    if (start != null && end != null && end > start) {
                        range = start until end
                    }
                }
                // When there is no usable range, the first line of the clipped text, at most 120
                // characters, is searched for in the chapter text.
                if (range == null) {
                    // Fall back to locating the first line of the clipped text.
                    val firstLine = clipping.optString("text").lineSequence().firstOrNull()
                    val quote = firstLine?.take(120)?.takeUnless { it.isBlank() }
                    if (quote != null) {
                        val index = text.indexOf(quote)
                        if (index >= 0) {
                            // A range found this way covers the full clipped length from the
                            // match: a 300-character clipping found at 9,900 in 10,000 characters
                            // of text is cut to 9900 until 10000.
                            range = index until (index + clipping.optString("text").length).coerceAtMost(text.length)
                        }
                    }
                }
                range?.let { Pair(clipping, it) }
            }
    }

    fun getPageEndLine(page: Int): Int {
        val next = page + 1
        val end = if (next < lineStarts.size) lineStarts[next] else textView.layout!!.lineCount
        return end - 1
    }

    /**
     * Sends the word as read-only ACTION_PROCESS_TEXT through a chooser; when no installed
     * activity accepts that intent, only a toast is shown.
     */
    fun lookUpSelection(word: String) {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, word)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
        if (packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            showToast("Add a dictionary to the dictionaries folder or install a dictionary app")
        } else {
            startActivity(Intent.createChooser(intent, "Look up “$word”"))
        }
    }

    /**
     * Opening a panel also hides the toolbars, so the two never overlap; passing null hides
     * panelHost again.
     */
    fun setPanel(panel: ReaderPanel?) {
        panelState.value = panel
        panelHost.visibility = if (panel == null) View.GONE else View.VISIBLE
        if (panel != null) {
            setControlsVisible(false)
        }
    }

    /**
     * Returns the first stored bookmark for this chapter whose offset falls within the visible
     * range, or null while nothing is loaded.
     */
    fun findBookmarkHere(): JSONObject? {
        if (!bookLoaded || bookId.isEmpty()) return null
        val visible = getVisibleRange()
        return getBookmarks().firstOrNull { bookmark ->
            bookmark.optInt("chapter") == chapterIndex && bookmark.optInt("offset") in visible
        }
    }

    /**
     * Lists the links on screen as (label, url) pairs. URLs containing ':' are left out, so only
     * in-book targets such as "ch2.xhtml#n1" remain, and a link with blank text is labelled by its
     * url.
     */
    fun getLinksInPage(): List<Pair<String, String>> {
        val spanned = textView.text as? Spanned ?: return emptyList()
        val visible = getVisibleRange()
        if (visible.isEmpty()) return emptyList()
        // The end is visible.last + 1 because the IntRange is inclusive and getSpans takes an
        // exclusive end.
        return spanned.getSpans(visible.first, visible.last + 1, URLSpan::class.java)
            .filterNot { it.url.contains(':') }
            .map { span ->
                Pair(
                    spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().trim()
                        .ifEmpty { span.url },
                    span.url,
                )
            }
    }

    /**
     * Walks lineStarts until the next page starts below the scroll position, so the result is the
     * index of the page at the top of the viewport; with no layout it is 0.
     */
    fun getTopLineIndex(): Int {
        val layout = textView.layout ?: return 0
        // The one-pixel allowance makes a page whose top lies exactly at, or one pixel below,
        // scrollY count as reached.
        val top = scrollView.scrollY + 1
        var page = 0
        while (page + 1 < lineStarts.size && layout.getLineTop(lineStarts[page + 1]) <= top) {
            ++page
        }
        return page
    }

    /**
     * One screen minus one line, so each scroll step repeats the last line: a 1000 px viewport
     * with 40 px lines scrolls by 960. The result is at least 1.
     */
    fun getScrollStep() = (scrollView.height - textView.lineHeight).coerceAtLeast(1)
    fun updateBookmarkButton() {
        // Returns quietly while bookmarkButton is still unassigned.
        if (!::bookmarkButton.isInitialized) return
        val bookmark = findBookmarkHere()
        bookmarkButton.contentDescription = if (bookmark == null) "Bookmark Page" else "Remove Bookmark"
        bookmarkButton.setBackgroundColor(if (bookmark == null) Color.TRANSPARENT else Color.BLACK)
        bookmarkButton.setImageTintList(ColorStateList.valueOf(if (bookmark == null) Color.BLACK else Color.WHITE))
        // The footnotes button appears only when a chapter is loaded and the page holds in-book
        // links.
        footnotesButton.visibility = if (!bookLoaded || getLinksInPage().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * When neither view has a layout pending, the scroll runs in a post; otherwise it is handed to
     * a global-layout listener, so it runs against the new layout.
     */
    fun scrollToLine(line: Int, onDone: (() -> Any?)?) {
        val scroll = ScrollToPage(this, line, onDone)
        if (!textView.isLayoutRequested && !scrollView.isLayoutRequested) {
            textView.post { scroll() }
            return
        }
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this, scroll))
    }

    /**
     * Re-lays out the current chapter after a style change and keeps the reading position. A
     * pendingOffset left by an earlier reload wins over the live offset, so repeated reloads do
     * not drift.
     */
    fun reloadChapter() {
        val offset = if (bookLoaded) pendingOffset ?: getTopCharOffset() else null
        if (offset != null) {
            saveProgress(false)
        }
        applyTextStyle()
        if (offset == null) return
        openChapter(this, chapterIndex, offset, finished, saveFirst = false)
        // Set after openChapter, because openChapter clears pendingOffset.
        pendingOffset = offset
    }

    // Stores the reading position locally and pushes it to the sync service when it changed.
    fun saveProgress(force: Boolean) {
        if (!bookLoaded || bookId.isEmpty()) return
        val offset = getTopCharOffset()
        // A missing "$bookId.at" key counts as a change, so the first save always writes.
        val changed = !getPreferences().contains("$bookId.at") ||
                chapterIndex != getPreferences().getInt("$bookId.chapter", 0) ||
                offset != getPreferences().getInt("$bookId.offset", 0) ||
                finished != getPreferences().getBoolean("$bookId.finished", false)
        // Each new save time is at least one millisecond above the stored one, so stored times
        // keep rising even if the clock steps back. An unchanged save that is not forced reuses
        // the old time, so it cannot trigger a second push.
        val changedAt = if (!changed && !force) {
            getPreferences().getLong("$bookId.at", 0L)
        } else {
            maxOf(System.currentTimeMillis(), getPreferences().getLong("$bookId.at", 0L) + 1)
        }
        if (changed || force) {
            getPreferences().edit()
                .putInt("$bookId.chapter", chapterIndex)
                .putInt("$bookId.offset", offset)
                .putInt("$bookId.visible", locatorIndex?.positionOf(offset) ?: -1)
                .putInt("$bookId.pages", lineStarts.size)
                .putBoolean("$bookId.finished", finished)
                .putLong("$bookId.at", changedAt)
                .apply()
        }
        val currentBook = book ?: return
        // Progress is the fraction of the chapter text above the top offset, added to the chapter
        // index and divided by the chapter count: offset 500 of 2,000 characters in chapter 3 of
        // 10 gives (0.25 + 3) / 10 = 0.325.
        val progress = if (finished) {
            1.0
        } else {
            (offset.toDouble() / textView.length().coerceAtLeast(1) + chapterIndex) / currentBook.chapters.size
        }
        if (changedAt > lastSavedAt && accountId == getSyncManager().accountId()) {
            // The locator from locatorIndex is used when it is 4,096 characters or shorter;
            // otherwise a string is built from the chapter and offset.
            progressKey?.let { key ->
                val locator = locatorIndex?.toReference(offset)?.takeIf { it.length <= 4096 }
                    ?: "crosspoint-launcher:$chapterIndex:$offset"
                getSyncManager().pushProgress(key, currentBook.title, currentBook.author, currentBook.file.name, progress, locator, changedAt)
                lastSavedAt = changedAt
            }
        }
    }

    /**
     * The bookmark state is refreshed before the toolbars are shown, so the button matches the
     * current page.
     */
    fun setControlsVisible(visible: Boolean) {
        if (visible) updateBookmarkButton()
        controlsLayout.visibility = if (visible) View.VISIBLE else View.GONE
        bottomControlsLayout.visibility = controlsLayout.visibility
    }

    /**
     * Scrolls so the page starts at the top of the viewport. In paged mode, masks hide the top
     * padding band and the partial lines below the page.
     */
    fun showPageLine(page: Int) {
        val layout = textView.layout ?: return
        scrollView.scrollTo(0, layout.getLineTop(lineStarts[page]))
        val currentLayout = textView.layout
        if (isPagedMode() && currentLayout != null) {
            topMask.layoutParams.height = textView.paddingTop
            topMask.visibility = View.VISIBLE
            topMask.requestLayout()
            val topIndex = getTopLineIndex()
            val paddingTop = textView.paddingTop
            // For example, a page whose lines run from 3,000 to 3,900 px with 40 px top padding is
            // 940 px high; in a 1,000 px viewport the bottom mask is 60 px.
            val pageHeight = currentLayout.getLineBottom(getPageEndLine(topIndex)) + paddingTop -
                    currentLayout.getLineTop(lineStarts[topIndex])
            // Covers the partly visible lines below the current page.
            bottomMask.layoutParams.height = (scrollView.height - pageHeight).coerceAtLeast(0)
            bottomMask.visibility = View.VISIBLE
            bottomMask.requestLayout()
        } else {
            bottomMask.visibility = View.GONE
            topMask.visibility = View.GONE
        }
    }

    /**
     * Returns +1 for forward, -1 for back, or null when the key does not turn pages.
     */
    fun keyToTurnDirection(keyCode: Int): Int? {
        val volumeUp = keyCode == 24
        return when (keyCode) {
            // The volume keys follow the VOLUME_KEYS choice: 0 and 1 map the two keys in opposite
            // directions, 3 makes both go forward, 4 makes both go back, and any other choice
            // returns null, so the keys keep their default handling.
            24, 25 -> when (getSettings().getChoice(ReaderSettings.VOLUME_KEYS)) {
                0 -> if (volumeUp) -1 else 1
                1 -> if (volumeUp) 1 else -1
                3 -> 1
                4 -> -1
                else -> null
            }
            // The platform's page-down (93) and page-up (92) key codes always turn pages.
            93 -> 1
            92 -> -1
            else -> null
        }
    }

    /**
     * Outside continuous scroll, the spacer adds one viewport of height below the text, so the
     * last page can be scrolled up to the top.
     */
    fun updateSpacer() {
        val desiredHeight = if (immersive) 0 else scrollView.height
        if (spacer.layoutParams.height != desiredHeight) {
            spacer.layoutParams.height = desiredHeight
            spacer.requestLayout()
        }
    }

    /**
     * Replaces any running timer coroutine; an interval of 0 at index syncState leaves no timer
     * running.
     */
    fun restartSyncTask() {
        syncJob?.cancel()
        val interval = ReaderSettings.TIMER_INTERVALS[syncState]
        if (interval == 0) return
        syncJob = lifecycleScope.launch { runSyncTimer(this@ReaderActivity, interval) }
    }

    /**
     * Runs only when the "sync_clippings" preference is on and the user is logged in.
     */
    fun syncClippings(upload: Boolean) {
        val currentBook = book ?: return
        if (getSyncManager().preferences.getBoolean("sync_clippings", false) && getSyncManager().isLoggedIn()) {
            lifecycleScope.launch { runClippingSync(this@ReaderActivity, upload, currentBook) }
        }
    }

    /**
     * Starts a progress exchange with the sync service. The login toast appears only for a pull,
     * so the background call from onResume stays silent.
     */
    fun syncProgress(pull: Boolean) {
        val currentBook = book ?: return
        // At most one progress sync runs at a time; later calls are dropped while one is active.
        if (progressSyncJob?.isActive == true) return
        if (!getSyncManager().isLoggedIn()) {
            if (pull) {
                Toast.makeText(this, "Log in to CrossPoint Sync in Settings", Toast.LENGTH_LONG).show()
            }
            return
        }
        // Saves first, so savedAt below holds the current position's time; chapter, offset and
        // time are captured before the coroutine starts.
        saveProgress(false)
        val chapter = chapterIndex
        // Before the chapter loads, the offset comes from the stored value, because the layout has
        // none yet.
        val offset = if (bookLoaded) getTopCharOffset() else getPreferences().getInt("$bookId.offset", 0)
        val savedAt = getPreferences().getLong("$bookId.at", 0L)
        val account = getSyncManager().accountId()
        progressSyncJob = lifecycleScope.launch {
            runProgressSync(account, this@ReaderActivity, currentBook, pull, chapter, offset, savedAt)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Moves one page or screen in the given direction, going into the neighbouring chapter at
     * either edge.
     */
    fun turnPage(direction: Int) {
        pendingOffset = null
        setControlsVisible(false)
        // Input during a chapter load is ignored, although the toolbars are already hidden and
        // pendingOffset is cleared.
        if (loadJob?.isActive == true) {
            return
        }
        // Going back always clears finished, even when the move stays within the chapter.
        if (direction < 0) {
            finished = false
        }
        // After a failed load, the reader can still move to the next or previous chapter; without
        // a failure, the turn is dropped.
        if (!bookLoaded) {
            if (loadFailed) {
                openChapter(this, chapterIndex + direction, if (direction < 0) Int.MAX_VALUE else 0)
            }
            return
        }
        // Paged mode checks whether the target page index exists; scroll mode asks the scroll view
        // whether it can still move that way.
        val sameChapterTarget = if (isPagedMode()) {
            val newPage = getTopLineIndex() + direction
            newPage >= 0 && newPage < lineStarts.size
        } else {
            scrollView.canScrollVertically(direction)
        }
        // Turns within the chapter when possible. Going forward from the end of the last chapter
        // marks the book finished, stops the timer and saves. Any other case opens the adjacent
        // chapter, passing Int.MAX_VALUE as the offset going back and 0 going forward.
        if (bookLoaded && sameChapterTarget) {
            if (isPagedMode()) {
                showPageLine(getTopLineIndex() + direction)
            } else {
                scrollView.scrollBy(0, getScrollStep() * direction)
            }
        } else if (direction > 0 && book?.chapters?.let { chapterIndex == it.lastIndex } == true && bookLoaded) {
            finished = true
            statusView.text = "Book finished"
            syncJob?.cancel()
            saveProgress(false)
        } else {
            openChapter(this, chapterIndex + direction, if (direction < 0) Int.MAX_VALUE else 0)
        }
        // Flashes the screen every few page turns to clear ghosting.
        val intervalSetting = getSettings().getInt(ReaderSettings.REFRESH_INTERVAL)
        // With an interval of 5, the fifth turn adds a full-screen black view, turns it white
        // after 600 ms and removes it at 1,200 ms.
        if (intervalSetting > 0 && ++pageTurnCount >= intervalSetting) {
            pageTurnCount = 0
            val rootView = window.decorView as ViewGroup
            val flash = View(this).apply { setBackgroundColor(Color.BLACK) }
            rootView.addView(flash, ViewGroup.LayoutParams(-1, -1))
            flash.postDelayed({ flash.setBackgroundColor(Color.WHITE) }, 600)
            flash.postDelayed({ rootView.removeView(flash) }, 1200)
        }
        updateStatusBar()
    }

    /**
     * In scroll mode, the page count is the number of scroll steps needed to reach the bottom plus
     * one. With a 960 px step and 2,000 px of maximum scroll that gives 4 pages, and scrollY 960
     * reads as page 2.
     */
    fun updateStatusBar() {
        if (!::statusBar.isInitialized) {
            return
        }
        val currentBook = book
        val step = getScrollStep()
        val maxScroll = (textView.height - scrollView.height).coerceAtLeast(0)
        val totalPages = if (isPagedMode()) lineStarts.size else (maxScroll + step - 1) / step + 1
        val pageNumber = if (isPagedMode()) {
            getTopLineIndex() + 1
        } else {
            ((scrollView.scrollY + step - 1) / step + 1).coerceAtMost(totalPages)
        }
        // STATUS_TITLE 0 shows the book title, 1 shows the chapter title once loaded, and any
        // other value shows nothing.
        val statusBarTitle = when (getSettings().getInt(ReaderSettings.STATUS_TITLE)) {
            0 -> currentBook?.title ?: ""
            1 -> if (currentBook != null && bookLoaded) getChapterTitle() else ""
            else -> ""
        }
        statusBar.bind(
            getSettings(),
            StatusInfo(statusBarTitle, pageNumber, totalPages, (getProgress() * 100).toInt(), batteryLevel, findBookmarkHere() != null),
            if (getSettings().getBoolean(ReaderSettings.DARK_MODE)) Color.WHITE else Color.BLACK,
        )
    }

    /**
     * In paged mode, the range runs from the start of the page's first line to the end of its last
     * line. In scroll mode, it runs from the top offset to the end of the line at the bottom edge
     * and never has a negative length.
     */
    fun getVisibleRange(): IntRange {
        val layout = textView.layout ?: return 0 until 0
        if (isPagedMode()) {
            val topIndex = getTopLineIndex()
            return layout.getLineStart(lineStarts[topIndex]) until layout.getLineEnd(getPageEndLine(topIndex))
        }
        val topOffset = getTopCharOffset()
        // Subtracting the top padding turns the scroll position into a layout coordinate, matching
        // getTopCharOffset.
        val bottom = (scrollView.scrollY + scrollView.height - textView.paddingTop).coerceAtLeast(0)
        val lineEnd = layout.getLineEnd(layout.getLineForVertical(bottom))
        return topOffset until lineEnd.coerceAtLeast(topOffset)
    }

    /**
     * While no panel is open, page and volume keys go straight to this activity's onKeyDown and
     * onKeyUp through KeyEvent.dispatch, so the focused view never gets them first.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (listOf(92, 93, 24, 25).contains(event.keyCode) && panelState.value == null) {
            return event.dispatch(this, window.decorView.keyDispatcherState, this)
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Applies the settings that do not need a new text layout; text metrics are handled separately
     * by applyTextStyle.
     */
    fun applySettings() {
        immersive = getSettings().getBoolean(ReaderSettings.CONTINUOUS_SCROLL)
        scrollView.isVerticalScrollBarEnabled = false
        updateSpacer()
        scrollView.keepScreenOn = getSettings().getBoolean(ReaderSettings.KEEP_SCREEN_ON)
        // The ORIENTATION choice indexes orientationValues; requestedOrientation is assigned only
        // when it differs.
        val orientation = orientationValues[getSettings().getChoice(ReaderSettings.ORIENTATION)]
        if (requestedOrientation != orientation) {
            requestedOrientation = orientation
        }
        val darkBackground = getSettings().getBoolean(ReaderSettings.DARK_MODE)
        // -1 is opaque white and -16777216 is opaque black as ARGB ints, so dark mode draws white
        // text on black and the masks match the page.
        val foreground = if (darkBackground) -1 else -16777216
        pageLayout.setBackgroundColor(if (darkBackground) -16777216 else -1)
        bottomMask.setBackgroundColor(if (darkBackground) -16777216 else -1)
        topMask.setBackgroundColor(if (darkBackground) -16777216 else -1)
        textView.setTextColor(foreground)
        textView.setLinkTextColor(foreground)
        updateStatusBar()
    }

    /**
     * Old highlight spans are removed before the chapter's highlights are added again, so repeated
     * calls do not stack spans.
     */
    fun applyHighlights() {
        val text = textView.text as? Spannable ?: return
        for (span in text.getSpans(0, text.length, HighlightSpan::class.java)) {
            text.removeSpan(span)
        }
        val background = if (getSettings().getBoolean(ReaderSettings.DARK_MODE)) -11184811 else -3355444
        for ((_, range) in getChapterHighlights()) {
            // The end is range.last + 1 because setSpan takes an exclusive end; the exclusive
            // flags stop highlights from growing when text is inserted at their edges.
            text.setSpan(HighlightSpan(background), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Sets the text metrics from the settings; changing them moves line breaks, so reloadChapter
     * calls this and then rebuilds the pages.
     */
    fun applyTextStyle() {
        val density = resources.displayMetrics.density
        textView.typeface = ReaderSettings.typeface(this, getSettings().fontFamily())
        textView.textSize = getSettings().getInt(ReaderSettings.FONT_SIZE).toFloat()
        val fontFamily = getSettings().fontFamily()
        // Each font group has its own four-step table of line-spacing multipliers, indexed by the
        // LINE_SPACING choice.
        val lineSpacing = when {
            fontFamily == "Noto Sans" -> floatArrayOf(0.9f, 0.95f, 1.0f, 1.05f)
            ReaderSettings.FONTS.containsKey(fontFamily) -> floatArrayOf(0.95f, 1.0f, 1.1f, 1.2f)
            else -> floatArrayOf(0.95f, 1.0f, 1.3f, 1.6f)
        }
        textView.setLineSpacing(0f, lineSpacing[getSettings().getChoice(ReaderSettings.LINE_SPACING)])
        // Each LETTER_SPACING step adds 0.025 em, so a value of 2 gives 0.05.
        textView.letterSpacing = getSettings().getInt(ReaderSettings.LETTER_SPACING) * 0.025f
        // The margin is given in dp and set on all four sides: 16 at density 2.0 is 32 px.
        val padding = (getSettings().getInt(ReaderSettings.MARGIN) * density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        val align = getSettings().getInt(ReaderSettings.ALIGNMENT)
        // ALIGNMENT 0 and 4 justify between words, only on API 31 and above; 2 centres, 3 aligns
        // to the end, and all others align to the start.
        textView.justificationMode = if ((align == 0 || align == 4) && Build.VERSION.SDK_INT >= 31) Layout.JUSTIFICATION_MODE_INTER_WORD else Layout.JUSTIFICATION_MODE_NONE
        textView.gravity = Gravity.TOP or when (align) {
            2 -> Gravity.CENTER_HORIZONTAL
            3 -> Gravity.END
            else -> Gravity.START
        }
        textView.hyphenationFrequency = if (getSettings().getBoolean(ReaderSettings.HYPHENATION)) Layout.HYPHENATION_FREQUENCY_NORMAL else Layout.HYPHENATION_FREQUENCY_NONE
        textView.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
        textView.paint.isAntiAlias = getSettings().getBoolean(ReaderSettings.ANTIALIAS)
        // 1 and 0 are Paint.HINTING_ON and HINTING_OFF.
        textView.paint.hinting = if (getSettings().getBoolean(ReaderSettings.HINTING)) 1 else 0
        textView.paint.isSubpixelText = true
        textView.invalidate()
    }

    /**
     * Builds the whole view tree in code. The order of addView calls on the root FrameLayout sets
     * the stacking: the page, then the top and bottom toolbars, the selection menu, and the panel
     * host on top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(13))
        val controls = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            visibility = View.GONE
        }
        controlsLayout = controls
        // Top toolbar, built by screenToolbar with ReaderAction index 10 and ToolbarActions(8,
        // this); the status line below it is added next.
        controls.addView(screenToolbar(this, "Opening Book…", ReaderAction(this, 10), true, ToolbarActions(8, this)))
        bottomControlsLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            visibility = View.GONE
            val viewBottom = View(this@ReaderActivity).apply { setBackgroundColor(Color.BLACK) }
            // A divider one dp high, never thinner than one pixel.
            addView(viewBottom, LinearLayout.LayoutParams(-1, dpToPx(1).coerceAtLeast(1)))
            val bottomRow = LinearLayout(this@ReaderActivity).apply { gravity = Gravity.CENTER }
            addToolbarButton(R.drawable.ic_board, bottomRow, this@ReaderActivity, ReaderAction(this@ReaderActivity, 11), "Font")
            addToolbarButton(R.drawable.ic_toc, bottomRow, this@ReaderActivity, ReaderAction(this@ReaderActivity, 12), "Chapters")
            addToolbarButton(R.drawable.ic_gear, bottomRow, this@ReaderActivity, ReaderAction(this@ReaderActivity, 1), "Settings")
            addView(bottomRow, LinearLayout.LayoutParams(-1, -2))
        }
        statusView = TextView(this).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(16, 4, 16, 4)
            text = "Opening book…"
            controlsLayout.addView(this)
        }
        textView = TextView(this).apply {
            linksClickable = false
            setTextIsSelectable(true)
            setDefaultFocusHighlightEnabled(false)
            setRevealOnFocusHint(false)
            // Text selection uses selectionCallback, and linksClickable is off, so taps on links
            // do not navigate.
            customSelectionActionModeCallback = selectionCallback
        }
        spacer = View(this)
        scrollView = ReaderScrollView(this).apply {
            isSmoothScrollingEnabled = false
            setDefaultFocusHighlightEnabled(false)
            addView(LinearLayout(this@ReaderActivity).apply {
                orientation = LinearLayout.VERTICAL
                setDefaultFocusHighlightEnabled(false)
                addView(textView, LinearLayout.LayoutParams(-1, -2))
                // The spacer starts at zero height; updateSpacer sizes it once the scroll view has
                // a height.
                addView(spacer, LinearLayout.LayoutParams(-1, 0))
            })
            setOnScrollChangeListener(ReaderScrollListener(this@ReaderActivity))
        }
        statusBar = ReaderStatusBar(this)
        bottomMask = View(this).apply { visibility = View.GONE }
        topMask = View(this).apply { visibility = View.GONE }
        // The masks sit over the scroll view at the bottom and top edges, with zero height until
        // showPageLine sizes them.
        val contentStack = FrameLayout(this).apply {
            addView(scrollView, FrameLayout.LayoutParams(-1, -1))
            addView(bottomMask, FrameLayout.LayoutParams(-1, 0, Gravity.BOTTOM))
            addView(topMask, FrameLayout.LayoutParams(-1, 0, Gravity.TOP))
        }
        // The layout listener is attached to scrollView so size changes reach the activity through
        // ReaderLayoutListener.
        scrollView.addOnLayoutChangeListener(ReaderLayoutListener(this))
        pageLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The content takes all height left over after the status bar.
            addView(contentStack, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(statusBar, LinearLayout.LayoutParams(-1, -2))
        }
        root.addView(pageLayout, FrameLayout.LayoutParams(-1, -1))
        root.addView(controlsLayout, FrameLayout.LayoutParams(-1, -2))
        root.addView(bottomControlsLayout, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        // A black strip with the "Define" and "Clip" buttons, separated by a thin white line; it
        // starts hidden.
        selectionMenu = LinearLayout(this).apply {
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
            setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
            addTextButton(this, this@ReaderActivity, "Define", SelectionAction(this@ReaderActivity, 0))
            addView(View(this@ReaderActivity).apply { setBackgroundColor(Color.WHITE) },
                LinearLayout.LayoutParams(dpToPx(1), dpToPx(28)).apply { gravity = Gravity.CENTER_VERTICAL })
            addTextButton(this, this@ReaderActivity, "Clip", SelectionAction(this@ReaderActivity, 1))
            root.addView(this, FrameLayout.LayoutParams(-2, -2))
        }
        // Added last, so an open panel covers everything else; ReaderPanels reads panelState from
        // this activity.
        panelHost = ComposeView(this).apply {
            visibility = View.GONE
            setContent { ReaderPanels(this@ReaderActivity) }
            root.addView(this, FrameLayout.LayoutParams(-1, -1))
        }
        // The style and settings are applied before setContentView, so the first layout already
        // uses them.
        applyTextStyle()
        applySettings()
        setContentView(root)
        // System bars are hidden and come back briefly on a swipe.
        val insetsController = WindowInsetsControllerCompat(window, root)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // The book opens only after every view exists; savedInstanceState is passed on to the
        // loader.
        lifecycleScope.launch { runBookOpen(this@ReaderActivity, savedInstanceState) }
    }

    /**
     * Key repeats are consumed without turning, so holding a key turns a single page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val direction = keyToTurnDirection(keyCode)
        if (direction != null) {
            if (event.repeatCount == 0) turnPage(direction)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Up events for page-turn keys are consumed too, so their default action, such as the volume
     * change, does not run.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean = keyToTurnDirection(keyCode)?.let { true } ?: super.onKeyUp(keyCode, event)

    /**
     * Cancels the timers and saves the position before the activity leaves the screen.
     */
    override fun onPause() {
        reloadJob?.cancel()
        syncJob?.cancel()
        saveProgress(false)
        val currentBook = book
        val account = getSyncManager().accountId()
        // Without a progressKey, a signed-in account still gets the position, uploaded with a
        // BookInfo built from the open book.
        if (bookLoaded && progressKey == null && currentBook != null && account != null) {
            val offset = getTopCharOffset()
            val progress = if (finished) {
                1.0
            } else {
                (offset.toDouble() / textView.length().coerceAtLeast(1) + chapterIndex) / currentBook.chapters.size
            }
            val info = BookInfo(bookId, currentBook.title, currentBook.author, null, currentBook.file.lastModified())
            val chapter = chapterIndex
            val locator = locatorIndex?.toReference(offset)?.takeIf { it.length <= 4096 }
                ?: "crosspoint-launcher:$chapterIndex:$offset"
            val savedAt = getPreferences().getLong("$bookId.at", 0L)
            val appContext = applicationContext.applicationContext
            // Launched in SyncClient.scope rather than lifecycleScope, so the upload is not tied
            // to this activity's lifecycle.
            SyncClient.scope.launch {
                uploadProgress(appContext, account, info, chapter, offset, progress, locator, savedAt)
            }
        }
        SyncClient.flush(applicationContext)
        super.onPause()
    }

    /**
     * Pulls quietly, restarts the resume tasks in place of any earlier run, and restarts the
     * timer.
     */
    override fun onResume() {
        super.onResume()
        syncProgress(false)
        reloadJob?.cancel()
        reloadJob = lifecycleScope.launch { runResumeTasks(this@ReaderActivity) }
        restartSyncTask()
    }

    /**
     * Saves the position only when a chapter is loaded. The "visible" value prefers pendingOffset,
     * so a reload in progress keeps the position it was asked to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (bookLoaded) {
            outState.putInt("chapter", chapterIndex)
            outState.putInt("offset", getTopCharOffset())
            outState.putBoolean("finished", finished)
            val locator = locatorIndex
            if (locator != null) {
                locator.positionOf(pendingOffset ?: getTopCharOffset())?.let { outState.putInt("visible", it) }
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Paged mode uses the top page over the last page index; scroll mode uses scrollY over the
     * maximum scroll. Page 3 of 5 in chapter 2 of 5 gives (2 + 2/4) / 5 = 0.5.
     */
    fun getProgress(): Double {
        val currentBook = book ?: return 0.0
        if (finished) return 1.0
        val progress = chapterIndex.toDouble()
        var offset = 1.0
        if (isPagedMode()) {
            // A single-page chapter, or a chapter that cannot scroll, keeps an offset of 1.0 and
            // counts as fully read.
            if (lineStarts.size > 1) {
                offset = getTopLineIndex().toDouble() / (lineStarts.size - 1)
            }
        } else {
            val maxScroll = (textView.height - scrollView.height).coerceAtLeast(0)
            if (maxScroll != 0) {
                offset = scrollView.scrollY.toDouble() / maxScroll
            }
        }
        return (progress + offset) / currentBook.chapters.size
    }

    /**
     * Reads the bookmarks from a JSON array preference; a missing key gives "[]", and any parse
     * error gives an empty list.
     */
    fun getBookmarks(): List<JSONObject> = try {
        JSONArray(getPreferences().getString("$bookId.bookmarks", "[]")).let { array ->
            List(array.length()) { i -> array.getJSONObject(i) }
        }
    } catch (_: Throwable) {
        ArrayList()
    }

    /**
     * Uses the title of the last TOC entry at or before the current chapter; with no such entry,
     * chapter index 4 reads "Chapter 5".
     */
    fun getChapterTitle(): String = (book?.toc as List<TocEntry>?)?.lastOrNull { entry ->
        entry.chapterIndex <= chapterIndex
    }?.title ?: "Chapter ${chapterIndex + 1}"

    /**
     * Ends the selection action mode and removes the selection from the text.
     */
    fun clearSelection() {
        actionMode?.finish()
        (textView.text as? Spannable)?.let { Selection.removeSelection(it) }
    }

    /**
     * Paged mode uses the first character of the top page. Scroll mode uses the first character of
     * the line at the top edge after the top padding.
     */
    fun getTopCharOffset(): Int {
        val layout = textView.layout ?: return 0
        return if (isPagedMode()) {
            layout.getLineStart(lineStarts[getTopLineIndex()])
        } else {
            layout.getLineStart(layout.getLineForVertical((scrollView.scrollY - textView.paddingTop).coerceAtLeast(0)))
        }
    }

    /**
     * Removes the clipping by its "id", redraws the highlights, then syncs with upload set to
     * false.
     */
    fun deleteClipping(clipping: JSONObject) {
        getClippingsStore().removeItem(clipping.optString("id"))
        applyHighlights()
        syncClippings(false)
    }

    /**
     * Truncates, so 1 dp at density 0.75 is 0; callers that need a visible line use coerceAtLeast.
     */
    fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
    fun getClippingsStore(): ClippingsStore = clippingsLazy.value as ClippingsStore
    /**
     * A stored choice wins. Otherwise the first dictionary name in sorted order is used, and the
     * app fallback is appended, so the list is never empty.
     */
    fun getDictionaryPackage(): String = getPreferences().getString("dictionary", null)
        ?: (ReaderUtils.listDictionaries(this).keys.map { it as String }.sorted() + "Android dictionary app").first()

    /**
     * Paged mode also needs a page table that fits the current layout: when the last page start is
     * not below the layout's lineCount, paging is off until lineStarts is rebuilt.
     */
    fun isPagedMode(): Boolean = !immersive && lineStarts.isNotEmpty() && textView.layout?.let { lineStarts.last() < it.lineCount } == true

    companion object {
        /**
         * Indexed by the ORIENTATION choice: 0 unspecified, 1 portrait, 2 landscape, 3 reverse
         * portrait, 4 reverse landscape.
         */
        @JvmField val orientationValues = intArrayOf(
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        )

        @JvmField val textSizes = orientationValues

        // The form the Java callers use: the last argument is the compiler's default-argument mask, not needed here.
        @JvmStatic fun openChapter(activity: ReaderActivity, chapter: Int, offset: Int, atEnd: Boolean, remote: RemotePosition?, fraction: Double?, visibleOffset: Int?, onLoaded: (() -> Any?)?, mask: Int) =
            openChapter(activity, chapter, offset, atEnd, remote, fraction, visibleOffset, onLoaded)

        /**
         * A 48 dp square icon button with 12 dp padding and no background, added to the given
         * layout and returned.
         */
        @JvmStatic fun addHeaderIcon(iconRes: Int, layout: LinearLayout, ctx: ReaderActivity, onClick: () -> Any?, title: String): ImageButton {
            val button = ImageButton(ctx)
            button.contentDescription = title
            button.setImageResource(iconRes)
            button.background = null
            button.setPadding(ctx.dpToPx(12), ctx.dpToPx(12), ctx.dpToPx(12), ctx.dpToPx(12))
            button.setOnClickListener { onClick() }
            layout.addView(button, LinearLayout.LayoutParams(ctx.dpToPx(48), ctx.dpToPx(48)))
            return button
        }

        /**
         * An icon button that takes an equal share of the row's width at 64 dp high; the function
         * returns nothing.
         */
        fun addToolbarButton(iconRes: Int, layout: LinearLayout, ctx: ReaderActivity, onClick: () -> Any?, title: String) {
            val button = ImageButton(ctx).apply {
                contentDescription = title
                setImageResource(iconRes)
                setBackgroundColor(Color.TRANSPARENT)
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onClick() }
            }
            layout.addView(button, LinearLayout.LayoutParams(0, (64 * layout.resources.displayMetrics.density).toInt(), 1f))
        }

        /**
         * Starts loading a chapter; an index outside book.chapters is ignored.
         */
        @JvmStatic fun openChapter(
            activity: ReaderActivity,
            chapter: Int,
            offset: Int = 0,
            atEnd: Boolean = false,
            remote: RemotePosition? = null,
            fraction: Double? = null,
            visibleOffset: Int? = null,
            onLoaded: (() -> Any?)? = null,
            saveFirst: Boolean = true,
        ) {
            val currentBook = activity.book ?: return
            if (chapter < 0 || chapter >= currentBook.chapters.size) return
            // The current position is saved before leaving the chapter, unless a remote position
            // is being applied or the caller passes saveFirst = false.
            if (remote == null && saveFirst) activity.saveProgress(false)
            activity.pendingOffset = null
            // The page table, locator, flags and text are all reset before the load, so no method
            // reads the old chapter's state against the new text.
            activity.lineStarts = IntArray(0)
            activity.loadJob?.cancel()
            activity.bookLoaded = false
            activity.loadFailed = false
            activity.locatorIndex = null
            activity.finished = atEnd
            activity.statusView.text = "Loading chapter ${chapter + 1}…"
            activity.textView.text = ""
            // The previous load was cancelled above, so only this job writes to the views.
            activity.loadJob = activity.lifecycleScope.launch {
                runChapterLoad(activity, chapter, currentBook, fraction, visibleOffset, remote, offset, onLoaded)
            }
        }

        /**
         * Reads the last battery broadcast without registering a receiver. Level 45 on scale 50
         * gives 90; missing or invalid values return null.
         */
        @JvmStatic fun readBatteryLevel(activity: ReaderActivity): Int? {
            val battery = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            if (level < 0 || scale <= 0) return null
            return level * 100 / scale
        }

        /**
         * Shows the error in the text area with the toolbars open; setting loadFailed lets
         * turnPage move to other chapters.
         */
        @JvmStatic fun showLoadError(activity: ReaderActivity, error: Exception) {
            activity.loadFailed = true
            activity.statusView.text = "Unable to read this EPUB"
            activity.textView.text = error.message ?: "Try opening this book with another reader."
            activity.setControlsVisible(true)
        }

        /**
         * A white-on-black text button at least 88 dp wide and 44 dp high, wired to action through
         * SelectionButtonListener.
         */
        fun addTextButton(layout: LinearLayout, ctx: ReaderActivity, title: String, action: (Int, Int) -> Any?) {
            layout.addView(Button(ctx).apply {
                text = title
                textSize = 15f
                isAllCaps = false
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.BLACK)
                minWidth = ctx.dpToPx(88)
                minimumWidth = ctx.dpToPx(88)
                setOnClickListener(SelectionButtonListener(ctx, action))
            }, LinearLayout.LayoutParams(-2, ctx.dpToPx(44)))
        }
    }
}
