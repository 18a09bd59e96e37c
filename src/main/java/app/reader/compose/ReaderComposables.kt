/*
 * Builds the reader's side-panel screens in Compose, along with the drawing, gesture, text and
 * math helpers they use, all as static companion members that Java can reach. ContentsScreen is
 * the entry point: it reads the page's entries from ReaderSettings, lays them out in
 * ScrollbarLazyColumn and hands each one to SettingItem, which shows a footnote link, a toggle or
 * an option row. Every setting change goes through onSettingChanged. It applies the settings on
 * the ReaderActivity, restores the position or redraws as the setting requires, and bumps a shared
 * MutableIntState version that SettingItem reads, so the rows recompose. Both scrollbar helpers
 * compute a visible fraction and a scroll fraction and leave the drawing to drawScrollbar. The
 * one-line members at the end forward to these functions under the names the Java callers use.
 */
package app.reader.compose

import android.graphics.Typeface
import android.view.inputmethod.ExtractedText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garsavia.launcher.reader.ReaderActivity
import components.ClickableRow
import components.TopBar
import contents.ContentsPage
import contents.ReaderHost
import contents.ReaderSetting
import app.reader.ReaderSettings
import contents.TabbedContentsPage
import entries.SettingEntry
import entries.ToggleEntry
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import theme.LocalReaderColors
import theme.LocalReaderDimensions

abstract class ReaderComposables {

    abstract fun reset()

    companion object {

        // isWhitespace alone misses no-break spaces, and isSpaceChar alone misses tabs and line
        // breaks, so the check accepts a character that either test accepts.
        @JvmStatic
        fun isWhitespaceOrSpace(ch: Char): Boolean =
                Character.isWhitespace(ch) || Character.isSpaceChar(ch)

        /**
         * Least squares fit of a polynomial of degree at most 2 through the first [sampleCount]
         * points, using a QR decomposition; the result is written to [coefficients].
         */
        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // Zero points would leave no row to fit, so the call fails before any array is built.
            if (sampleCount == 0) {
                throw IllegalArgumentException("At least one point must be provided")
            }
            var degree = 2
            // The degree is capped by the number of points: one point gives degree 0 (a constant),
            // two points give degree 1 (a line), and three or more give degree 2.
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // powers[i][h] holds x[h] raised to i, so each row is one column of the Vandermonde
            // matrix, built by multiplying the previous row by x.
            val powers = Array(termCount) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                powers[0][h] = 1.0f
                for (i in 1 until termCount) {
                    powers[i][h] = powers[i - 1][h] * x[h]
                }
            }
            // q receives the orthonormal columns and r the upper-triangular factor, so that powers
            // = q·r; x and y must each hold at least sampleCount values, and coefficients at least
            // degree + 1.
            val q = Array(termCount) { FloatArray(sampleCount) }
            val r = Array(termCount) { FloatArray(termCount) }
            for (j in 0 until termCount) {
                val qj = q[j]
                powers[j].copyInto(qj, 0, 0, sampleCount)
                // Each earlier unit column is projected out of the column being built. The dot
                // product uses the already reduced qj, which keeps the columns closer to
                // orthogonal under float rounding.
                for (i in 0 until j) {
                    val qi = q[i]
                    val dot = dotProduct(qj, qi)
                    for (h in 0 until sampleCount) {
                        qj[h] -= qi[h] * dot
                    }
                }
                var norm = Math.sqrt(dotProduct(qj, qj).toDouble()).toFloat()
                // When a column is (nearly) dependent on the earlier ones, for example when every
                // x is equal, its norm is clamped so the division below never divides by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    qj[h] *= inverseNorm
                }
                val rj = r[j]
                for (i in 0 until termCount) {
                    // Entries left of the diagonal are zero, which is what makes r upper
                    // triangular for the back substitution.
                    rj[i] = if (i < j) 0.0f else dotProduct(qj, powers[i])
                }
            }
            // Back substitution
            for (i in degree downTo 0) {
                // Each row solves r[i][i]·c[i] = q[i]·y minus the r[i][j]·c[j] terms for j > i,
                // working from the highest degree down. For points (0,1) and (1,3) this gives c1 =
                // 2 and then c0 = 1, so the fit is y = 1 + 2x.
                var value = dotProduct(q[i], y)
                val ri = r[i]
                val next = i + 1
                if (next <= degree) {
                    var j = degree
                    while (true) {
                        // The terms run from j = degree down to i + 1 and use coefficients already
                        // written in earlier passes of the outer loop.
                        value -= ri[j] * coefficients[j]
                        if (j == next) break
                        j--
                    }
                }
                // Only indices 0..degree are written; any other entries in coefficients keep their
                // previous values.
                coefficients[i] = value / ri[i]
            }
        }

        /** Draws a vertical scrollbar thumb along the end edge of the scope. */
        @JvmStatic
        fun drawScrollbar(scope: DrawScope, color: Color, visibleFraction: Float, scrollFraction: Float) {
            with(scope) {
                val margin = 2.dp.toPx()
                // The track is the height minus a margin at each end. No thumb is drawn when the
                // track has no length, or when the visible fraction is 1 or more (everything fits)
                // or 0 or less.
                val trackLength = size.height - 2 * margin
                val minThumbLength = 24.dp.toPx()
                val thumb: Pair<Float, Float>? =
                        if (!(trackLength <= 0f) && !(visibleFraction >= 1f) && !(visibleFraction <= 0f)) {
                            // The thumb is proportional to the visible fraction but never shorter
                            // than 24dp, or than the whole track if the track is shorter. With a
                            // 196px track and a fraction of 0.05, the raw length of 9.8px becomes
                            // 24px at density 1.
                            val thumbLength =
                                    (visibleFraction * trackLength)
                                            .coerceIn(minOf(minThumbLength, trackLength), trackLength)
                            // The thumb moves over the track minus its own length, so a scroll
                            // fraction of 1 puts it flush with the bottom. With a 196px track, a
                            // 24px thumb and a fraction of 0.5, the offset is 86px.
                            Pair(scrollFraction.coerceIn(0f, 1f) * (trackLength - thumbLength), thumbLength)
                        } else {
                            null
                        }
                if (thumb == null) return
                val (thumbOffset, thumbLength) = thumb
                val thumbWidth = 3.dp.toPx()
                // The thumb is 3dp wide and inset by the margin from the end edge and the top. It
                // uses size.width, so it sits on the right side whatever the layout direction.
                drawRect(
                        color,
                        Offset(size.width - margin - thumbWidth, margin + thumbOffset),
                        Size(thumbWidth, thumbLength),
                )
            }
        }

        @Composable
        @JvmStatic
        fun Modifier.scrollWithScrollbar(): Modifier {
            val scrollState = rememberScrollState()
            val scrollbarColor = LocalReaderColors.current.accent
            // The lambda reads scrollState when it draws, so scrolling only redraws; remember
            // rebuilds it only when the state or the accent color changes.
            val onDraw: ContentDrawScope.() -> Unit =
                    remember(scrollState, scrollbarColor) {
                        {
                            drawContent()
                            val maxValue = scrollState.maxValue.toFloat()
                            val viewport = scrollState.viewportSize.toFloat()
                            // A 500px viewport over 1500px of overflow gives a visible fraction of
                            // 0.25; at value 750 the scroll fraction is 0.5. With no overflow, the
                            // fractions are 1 and 0 and no thumb is drawn.
                            drawScrollbar(
                                    this,
                                    scrollbarColor,
                                    if (viewport + maxValue > 0f) viewport / (viewport + maxValue) else 1f,
                                    if (maxValue > 0f) scrollState.value / maxValue else 0f,
                            )
                        }
                    }
            // The draw modifier comes before verticalScroll, so it draws in the viewport's
            // coordinates: the thumb stays at the edge while the content moves under it.
            return drawWithContent(onDraw).verticalScroll(scrollState)
        }

        @Composable
        @JvmStatic
        fun ReaderSurface(padSystemBars: Boolean = true, content: @Composable () -> Unit) {
            val dimensions = LocalReaderDimensions.current
            val colors = LocalReaderColors.current
            // System bar insets are applied before the background, so with padSystemBars the color
            // fills only the area inside the bars.
            val modifier =
                    Modifier.fillMaxSize()
                            .then(if (padSystemBars) Modifier.systemBarsPadding() else Modifier)
                            .background(colors.background)
            Box(modifier) {
                Box(Modifier.padding(horizontal = dimensions.horizontalPadding)) { content() }
            }
        }

        @Composable
        @JvmStatic
        fun FontOptionRow(
                name: String,
                typeface: Typeface,
                sample: String,
                selected: Boolean,
                onClick: () -> Unit,
                onLongClick: () -> Unit,
        ) {
            // The first commit's row (FontPreviewContent: the name and a sample in the face, the
            // label, the chosen mark) in a clickable container; the composer wrapped as the Java casts it.
            val composer = E.p_2.wrap(currentComposer)
            app.ui2.BookUiKt.clickableContainer(onClick, Q.o_2.wrap(Modifier.fillMaxWidth()), onLongClick, 0f,
                    M.a_2(-1410411577, app.reader.FontPreviewContent(selected, eink.EinkTheme.colors.real.current as eink.EinkColors, typeface, name, sample), true),
                    composer as app.compose.Composer, 24624, 8)
            composer.flush()
        }

        @Composable
        @JvmStatic
        fun FootnoteEntry(host: ReaderHost, title: String, target: String, navigate: (ContentsPage?) -> Unit) {
            // The scope is bound to this entry's composition, so a pending lookup is cancelled
            // when the entry leaves the screen.
            val scope = rememberCoroutineScope()
            val notFound = remember { mutableStateOf(false) }
            // The row's value text stays empty until a lookup fails and then keeps the message,
            // because nothing resets notFound.
            val value = if (notFound.value) "Footnote not found" else ""
            val onClick =
                    remember(scope, host, target, navigate, title) {
                        {
                            scope.launch {
                                // A found footnote calls navigate(null), the same call the back
                                // handler makes. A missing one only sets the flag, which
                                // recomposes the row with the message.
                                if ((host as ReaderActivity).openFootnote(target)) {
                                    navigate(null)
                                } else {
                                    notFound.value = true
                                }
                            }
                            // Without this Unit, the lambda would return the launched Job instead
                            // of being a () -> Unit.
                            Unit
                        }
                    }
            SettingEntry(title, value, "file_text", onClick)
        }

        @Composable
        @JvmStatic
        fun ProgressJumpDialog(percent: Int, onDismiss: () -> Unit, onConfirm: (Int) -> Unit) {
            val colors = LocalReaderColors.current
            // The start value is clamped, so 130 opens at 100. The remember has no key, so a
            // changed percent is ignored while the dialog is open.
            val selectedPercent = remember { mutableIntStateOf(percent.coerceIn(0, 100)) }
            androidx.compose.ui.window.Dialog(onDismiss) {
                Column(Modifier.background(colors.background)) {
                    Text("${selectedPercent.intValue}%")
                    Slider(
                            value = selectedPercent.intValue.toFloat(),
                            onValueChange = { selectedPercent.intValue = it.toInt() },
                            valueRange = 0f..100f,
                            onValueChangeFinished = { onConfirm(selectedPercent.intValue) },
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun ContentsScreen(host: ReaderHost, page: ContentsPage, navigate: (ContentsPage?) -> Unit) {
            val colors = LocalReaderColors.current
            val dimensions = LocalReaderDimensions.current
            // The cast requires the host to be a ReaderActivity; any other ReaderHost throws
            // ClassCastException here.
            val activity = host as ReaderActivity
            val settings = activity.settings()
            // Bumped after every setting change so that the entries are read again
            val version = remember { mutableIntStateOf(0) }
            val showJumpDialog = remember { mutableStateOf(false) }
            // Back leaves the contents pages through navigate(null), the same call that footnotes
            // and a confirmed jump use.
            val onBack = remember(navigate, page) { { navigate(null) } }
            BackHandler(onBack = onBack)
            if (showJumpDialog.value) {
                // progress is a fraction that is scaled and truncated, so 0.456 shows as 45.
                val percent = (100 * activity.progress()).toInt()
                val onDismiss = remember { { showJumpDialog.value = false } }
                val onConfirm =
                        remember(navigate, host) {
                            { selected: Int ->
                                showJumpDialog.value = false
                                // The dialog is hidden first, then the reader jumps, then the
                                // panel closes.
                                activity.jumpToPercent(selected)
                                navigate(null)
                            }
                        }
                // The first commit's "Go to Position" card (RowContentLambda kind 2: the percent, a seek bar,
                // Cancel and Go) in a dialog. The progress is remembered without a key, so a new percent is
                // ignored while the dialog stays open.
                val progress = remember { E.d_2.J(percent.coerceIn(0, 100)) }
                val onGo = remember(onConfirm) { j2.c_2 { onConfirm(it as Int) } }
                val einkColors = eink.EinkTheme.colors.real.current as eink.EinkColors
                androidx.compose.ui.window.Dialog(onDismiss) {
                    M.a_2(-1091677111, app.home.RowContentLambda(einkColors, progress, onDismiss, onGo, 2), true).invoke(currentComposer, 0)
                }
            }
            Column(Modifier.fillMaxSize().background(colors.background)) {
                TopBar(page.title, onBack) {
                    // Only tabbed pages show the percentage in the top bar, and tapping it opens
                    // the jump dialog.
                    if (page is TabbedContentsPage) {
                        Text(
                                "${(100 * activity.progress()).toInt()}%",
                                Modifier.clickable { showJumpDialog.value = true },
                        )
                    }
                }
                if (page is TabbedContentsPage) {
                    // Choosing a tab navigates to a new TabbedContentsPage rather than changing
                    // state here.
                    val onSelect = remember(navigate) { { tab: Int -> navigate(TabbedContentsPage(tab)) } }
                    ContentsTabs(page.selectedTab, onSelect)
                }
                val chapters = activity.chapterMarks()
                // This finds the last chapter mark at or before the reading position: with marks
                // at 0, 1200 and 5000 and a position of 3000, it is index 1. If no mark qualifies,
                // -1 is clamped to 0.
                var currentChapter = chapters.indexOfLast { it.position <= activity.position }
                if (currentChapter < 0) {
                    currentChapter = 0
                }
                // The chapter list opens a few entries above the current chapter
                val firstVisible =
                        if (page is TabbedContentsPage && page.selectedTab == 0 && currentChapter - 3 >= 0) {
                            currentChapter - 3
                        } else {
                            0
                        }
                // The initial index applies only when the list state is first created. A later
                // change of chapter or tab does not scroll an existing state.
                val listState = rememberLazyListState(firstVisible)
                val contentPadding =
                        PaddingValues(dimensions.horizontalPadding, 0.dp, dimensions.horizontalPadding, 0.dp)
                val content: LazyListScope.() -> Unit =
                        remember(page, settings, navigate, host, colors, currentChapter) {
                            {
                                // The entries are read from settings when the list content is
                                // built, and each row's SettingItem reads the setting values
                                // itself.
                                val entries = settings.entriesFor(page)
                                items(entries.size) { index ->
                                    PanelRow(this, entries[index], navigate) { SettingItem(settings, host, navigate, page, version, entries[index]) }
                                }
                            }
                        }
                ScrollbarLazyColumn(Modifier.fillMaxSize(), listState, contentPadding, content = content)
            }
        }

        @JvmStatic
        fun onSettingChanged(host: ReaderHost, version: MutableIntState, setting: ReaderSetting?) {
            val activity = host as ReaderActivity
            // The position is captured before applySettings, because a reflow can change what
            // currentPosition reports. An unloaded book records 0 and skips the restore.
            val position = if (activity.isLoaded) activity.currentPosition() else 0
            activity.applySettings()
            if (activity.isLoaded && setting == ReaderSettings.REFLOW_SETTING) {
                activity.restorePosition(position) {}
            }
            // A null setting stands for any change and always redraws, as does any setting in
            // REDRAW_SETTINGS or equal to REDRAW_SETTING.
            if (setting == null ||
                            ReaderSettings.REDRAW_SETTINGS.contains(setting) ||
                            setting == ReaderSettings.REDRAW_SETTING
            ) {
                activity.redraw()
            }
            // Bumping the version last means the recomposed rows read values that have already
            // been applied.
            setVersion(version, version.intValue + 1)
        }

        @JvmStatic
        fun setVersion(version: MutableIntState, value: Int) {
            version.intValue = value
        }

        @Composable
        @JvmStatic
        fun ScrollbarLazyColumn(
                modifier: Modifier,
                state: LazyListState = rememberLazyListState(),
                contentPadding: PaddingValues,
                verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                content: LazyListScope.() -> Unit,
        ) {
            val scrollbarColor = LocalReaderColors.current.accent
            // Unlike scrollWithScrollbar, the fractions here count items, not pixels, so rows of
            // different heights make the thumb approximate.
            val onDraw: ContentDrawScope.() -> Unit =
                    remember(state, scrollbarColor) {
                        {
                            drawContent()
                            val layoutInfo = state.layoutInfo
                            val total = layoutInfo.totalItemsCount
                            val visible = layoutInfo.visibleItemsInfo.size
                            // With 40 items and 10 visible, the visible fraction is 0.25, and a
                            // first visible index of 15 gives 15 / 30 = 0.5. With no items, the
                            // fraction is 1 and no thumb is drawn.
                            drawScrollbar(
                                    this,
                                    scrollbarColor,
                                    if (total > 0) visible.toFloat() / total else 1f,
                                    if (total > visible) {
                                        state.firstVisibleItemIndex.toFloat() / (total - visible)
                                    } else {
                                        0f
                                    },
                            )
                        }
                    }
            // The positional arguments after the padding are: no reversed layout, the caller's
            // vertical arrangement, start alignment, the default fling and user scrolling enabled.
            androidx.compose.foundation.lazy.LazyColumn(
                    modifier.drawWithContent(onDraw),
                    state,
                    contentPadding,
                    false,
                    verticalArrangement,
                    Alignment.Start,
                    androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
                    true,
                    content,
            )
        }

        @Composable
        @JvmStatic
        fun ContentsTabs(selectedTab: Int, onSelect: (Int) -> Unit) {
            val colors = LocalReaderColors.current
            val dimensions = LocalReaderDimensions.current
            Row(Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding)) {
                // Tab indices follow this list: 0 Chapters, 1 Bookmarks, 2 Clippings. Index 0 is
                // the one ContentsScreen scrolls to the current chapter.
                listOf("Chapters", "Bookmarks", "Clippings").forEachIndexed { index, label ->
                    val onClick = remember(onSelect, index) { { onSelect(index) } }
                    ClickableRow(onClick, Modifier.weight(1f)) {
                        // Only the selected tab takes the accent color; the others keep the
                        // inherited text color.
                        Text(label, color = if (index == selectedTab) colors.accent else Color.Unspecified)
                    }
                }
            }
        }

        @JvmStatic
        fun readVersion(version: MutableIntState) {
            // Reading intValue inside a composition or snapshot observer subscribes the caller to
            // the version, so the next bump reruns it.
            version.intValue
        }

        @Composable
        @JvmStatic
        fun SettingItem(
                settings: ReaderSettings,
                host: ReaderHost,
                navigate: (ContentsPage?) -> Unit,
                page: ContentsPage,
                version: MutableIntState,
                setting: ReaderSetting,
        ) {
            // This read subscribes the item to the version, so the bump in onSettingChanged
            // recomposes it and re-reads isEnabled and selectedOption.
            version.intValue
            // A link on the page is followed by FootnoteEntry.
            setting.target?.let {
                // A setting with a target is shown only as the footnote link, whatever its
                // options.
                FootnoteEntry(host, setting.title, it, navigate)
                return
            }
            // Toggles are recognized by their options list being the shared TOGGLE_OPTIONS object;
            // any other list opens an options page.
            if (setting.options == ReaderSettings.TOGGLE_OPTIONS) {
                val checked = settings.isEnabled(setting)
                val onClick =
                        remember(settings, setting, host) {
                            {
                                // The toggle is stored first, and then onSettingChanged applies
                                // it, redraws if needed and bumps the version that makes this row
                                // show the new state.
                                settings.toggle(setting)
                                onSettingChanged(host, version, setting)
                            }
                        }
                ToggleEntry(setting.title, setting.tag, checked, onClick)
            } else {
                // selectedOption must return an index inside setting.options, or the lookup
                // throws.
                val value = setting.options[settings.selectedOption(setting)]
                val onClick =
                        remember(navigate, page, settings, host, setting) {
                            { navigate(settings.optionsPage(page, setting)) }
                        }
                SettingEntry(setting.title, value, setting.tag, onClick)
            }
        }

        @JvmStatic
        fun TextFieldValue.toExtractedText(): ExtractedText {
            val extracted = ExtractedText()
            val content = text
            extracted.text = content
            extracted.startOffset = 0
            // partialStartOffset of -1 marks the content as the full text, so offsets 0 to length
            // describe the whole field.
            extracted.partialEndOffset = content.length
            extracted.partialStartOffset = -1
            // min and max order the selection, so a backwards TextRange(5, 2) is reported as 2 to
            // 5.
            extracted.selectionStart = selection.min
            extracted.selectionEnd = selection.max
            // Text without a newline is reported as single-line; any newline clears the flag.
            extracted.flags = if ('\n' in content) 0 else ExtractedText.FLAG_SINGLE_LINE
            return extracted
        }

        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
            // This starts from the event already in hand, so it returns at once if no pointer is
            // pressed.
            var changes = currentEvent.changes
            while (changes.any { it.pressed }) {
                // Waiting on the Final pass lets every other handler see the events first.
                changes = awaitPointerEvent(PointerEventPass.Final).changes
            }
        }

        @JvmStatic
        suspend fun PointerInputScope.awaitGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
            // The outer context is captured here, because AwaitPointerEventScope restricts
            // suspension and the loop cannot read coroutineContext inside it.
            val currentContext = coroutineContext
            awaitPointerEventScope {
                // Each pass runs one gesture and then waits until every finger is lifted, so a new
                // gesture never starts mid-press. The loop ends when the coroutine is cancelled.
                while (currentContext.isActive) {
                    block()
                    awaitAllPointersUp()
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Only radixes 2 to 36 pass; 1 and 37 throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun dotProduct(first: FloatArray, second: FloatArray): Float {
            var sum = 0.0f
            // The length of first sets the number of terms, so second must be at least as long.
            for (i in first.indices) {
                sum += first[i] * second[i]
            }
            return sum
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) return true
            if (!ignoreCase) return false
            // The comparison is done on upper cases first. A second comparison of the lower cases
            // of those upper forms catches letters whose upper forms differ but whose lower forms
            // match.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                    Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        // The names the Java panel actions call for the functions above.
        @JvmStatic fun setPage(version: MutableIntState, value: Int) = setVersion(version, value)
        @JvmStatic fun refreshState(version: MutableIntState) = readVersion(version)
        // A null card becomes a null setting, which onSettingChanged treats as a change that needs
        // a full redraw.
        @JvmStatic fun handleTocSelection(host: ReaderHost, version: MutableIntState, setting: app.reader.StatCard?) = onSettingChanged(host, version, setting?.let { ReaderSetting(it) })
        @Composable @JvmStatic fun SidePanelTabs(selectedTab: Int, onSelect: (Any?) -> Any?) = ContentsTabs(selectedTab) { onSelect(it) }
        @Composable @JvmStatic fun FontPreviewText(name: String, typeface: Typeface, sample: String, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) =
                FontOptionRow(name, typeface, sample, selected, onClick, onLongClick)
        @Composable @JvmStatic fun fontRow(name: String, typeface: Typeface, source: String, selected: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)?) =
                FontOptionRow(name, typeface, source, selected, onClick) { onLongClick?.invoke() }
        @Composable @JvmStatic fun FootnoteDialog(host: ReaderHost, title: String, target: String, navigate: (Any?) -> Any?) = FootnoteEntry(host, title, target) { navigate(it) }
        @Composable @JvmStatic fun ReaderScreen(host: ReaderHost, page: ContentsPage, navigate: (Any?) -> Any?) = ContentsScreen(host, page) { navigate(it) }
        // The root of the launcher and the reader panels: its background is the chosen EinkTheme palette's.
        @Composable @JvmStatic fun ButtonRow(padSystemBars: Boolean = true, content: @Composable () -> Unit) =
                CompositionLocalProvider(LocalReaderColors provides theme.ReaderColors(Color((eink.EinkTheme.colors.real.current as eink.EinkColors).background.toULong()), LocalReaderColors.current.accent)) { ReaderSurface(padSystemBars, content) }
        // The color arrives as a Long holding the packed bits of a Compose Color and is turned
        // back into a Color.
        @JvmStatic fun drawScrollIndicator(scope: DrawScope, color: Long, visibleFraction: Float, scrollFraction: Float) =
                drawScrollbar(scope, Color(color.toULong()), visibleFraction, scrollFraction)
        // Without a state, a new LazyListState is remembered in place.
        @Composable @JvmStatic fun ToolbarScaffold(modifier: Modifier, state: s.v_2? = null, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical = Arrangement.Top, content: LazyListScope.() -> Unit) =
                ScrollbarLazyColumn(Q.o_2.unwrap(modifier), state?.real ?: rememberLazyListState(), contentPadding, verticalArrangement, content)
        // SettingItem for one StatCard, called from Java (FontPickerItemLambda) with the composer it holds.
        @JvmStatic fun statCardItem(settings: ReaderSettings, host: ReaderHost, navigate: Function1<Any?, Any?>, page: ContentsPage, version: MutableIntState, card: app.reader.StatCard, composer: androidx.compose.runtime.Composer) =
                @Suppress("UNCHECKED_CAST") (@Composable { SettingItem(settings, host, { navigate(it) }, page, version, ReaderSetting(card)) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
        // This forwards to ProgressJumpDialog, which confirms when the slider is released.
        @Composable @JvmStatic fun ChapterProgress(percent: Int, onDismiss: () -> Unit, onConfirm: (Int) -> Unit) = ProgressJumpDialog(percent, onDismiss, onConfirm)
        // statCardItem under the name LazyItemContent calls (its state is the panel's MutableIntState).
        @JvmStatic fun ChapterRow(settings: ReaderSettings, host: ReaderHost, navigate: Function1<Any?, Any?>, page: ContentsPage, version: Any, setting: app.reader.StatCard, composer: androidx.compose.runtime.Composer) =
                statCardItem(settings, host, navigate, page, version as MutableIntState, setting, composer)
    }
}
