/*
 * Finds paragraphs by binary search over half-open ranges, by character index (b to c), line index
 * (d to e) or vertical position (f to g), and visits the non-empty paragraphs that overlap a text
 * range, starting from the character search. Beside these it reuses a text constrainer through a
 * one-entry static cache in z.b_2.h, builds a lazily run sequence iterator, and draws images
 * through a shared Layout with a paint modifier. PinnableItem keeps a pinnable item's parent link
 * in step with composition. addPointerInputChange feeds pointer samples into two per-axis trackers
 * and clears them when the pointer goes down or pauses before lifting.
 */
package app.reader.compose

// Copies of Compose and Kotlin library internals (MultiParagraph paragraph search, MinLinesConstrainer,
// the sequence builder, an image loader, Image, LazyLayoutPinnableItem, VelocityTracker) under R8 names,
// moved out of ReaderComposables.kt: the library runs its own, and nothing in the app calls these.
// Kept out of the build (build/excluded.txt).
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
import androidx.compose.ui.text.font.FontFamily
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

internal object ReaderLibraryCopies {
        /** Calls [action] for every non-empty paragraph that starts before the end of [range]. */
        @JvmStatic
        fun forEachParagraphInRange(
                paragraphs: ArrayList<x0.n_2>,
                range: TextRange,
                action: (x0.n_2) -> Unit,
        ) {
            // The walk starts at the paragraph whose b to c range holds range.min. With paragraphs
            // 0–10, 10–25 and 25–40 and range 12..30, it starts at index 1 and visits indexes 1
            // and 2.
            var index = findParagraphByIndex(range.min, paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index]
                // Paragraphs are sorted by start, so once one starts at or after range.max, no
                // later one can overlap the range.
                if (paragraph.b >= range.max) break
                // A paragraph whose b equals c holds no characters and is skipped.
                if (paragraph.b != paragraph.c) {
                    action(paragraph)
                }
                index += 1
            }
        }

        /** Reuses [previous] or the last created constrainer when all inputs match. */
        @JvmStatic
        fun obtainMinLinesConstrainer(
                previous: z.b_2?,
                layoutDirection: LayoutDirection,
                style: TextStyle,
                density: Density,
                fontFamilyResolver: FontFamily.Resolver,
        ): z.b_2 {
            // The style is compared by equality, the resolver by identity and the density only by
            // its density value, so a font-scale change alone does not create a new constrainer.
            if (previous != null &&
                            layoutDirection == previous.a &&
                            style == previous.b &&
                            density.density == previous.c.d &&
                            fontFamilyResolver === previous.d
            ) {
                return previous
            }
            // z.b_2.h is static, so it holds the last constrainer created by any caller and lets a
            // caller that passes no previous one still reuse it.
            val last = z.b_2.h
            if (last != null &&
                            layoutDirection == last.a &&
                            style == last.b &&
                            density.density == last.c.d &&
                            fontFamilyResolver === last.d
            ) {
                return last
            }
            // The new constrainer gets the style with its defaults resolved for the layout
            // direction.
            val created =
                    z.b_2(
                            layoutDirection,
                            resolveDefaults(style, layoutDirection),
                            J0.c_2(density.density, density.fontScale),
                            fontFamilyResolver,
                    )
            // Replaces the cached constrainer, so only the latest set of inputs can be reused.
            z.b_2.h = created
            return created
        }

        @JvmStatic
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): r2.f_2<T> {
            val iterator = r2.f_2<T>()
            // The coroutine is created without being started, with the iterator as both its
            // receiver and its completion, so the block runs only when the coroutine is resumed.
            iterator.f = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        @Composable
        @JvmStatic
        fun LoadedImage(state: o.o_2, onClick: () -> Unit, modifier: Modifier, options: A.y_2) {
            val value = state.a.value
            // Nothing is drawn until the state holds an o.m_2.
            if (value !is o.m_2) return
            // Keyed on the loaded value, so the painter is built again only when a different value
            // arrives.
            val painter = remember(value) { o.h_2(H2.g_2.Z(value.a)) }
            o.r_2.c(painter, onClick, modifier, options)
        }

        @Composable
        @JvmStatic
        fun ImageBox(
                state: o.o_2,
                onClick: () -> Unit,
                options: A.y_2,
                modifier: Modifier,
                interactive: Boolean,
                content: @Composable () -> Unit,
        ) {
            // With interactive set, a tap detector with no handlers is attached; it restarts
            // whenever the key o.g_2.a changes.
            val boxModifier =
                    if (interactive) modifier.pointerInput(o.g_2.a) { detectTapGestures() } else modifier
            // propagateMinConstraints passes the box's minimum size to both children. The image is
            // placed after content, so it is drawn above it.
            Box(boxModifier, propagateMinConstraints = true) {
                content()
                LoadedImage(state, onClick, Modifier, options)
            }
        }

        @Composable
        @JvmStatic
        fun PainterImage(
                painter: Painter,
                contentDescription: String?,
                modifier: Modifier,
                alignment: Alignment = Alignment.Center,
                contentScale: ContentScale = ContentScale.Fit,
                alpha: Float = 1.0f,
                colorFilter: ColorFilter?,
        ) {
            var semantics: Modifier = Modifier
            // Semantics are added only when there is a description. The remembered lambda keeps
            // the same instance while the description stays the same.
            if (contentDescription != null) {
                val properties: SemanticsPropertyReceiver.() -> Unit =
                        remember(contentDescription) {
                            {
                                this.contentDescription = contentDescription
                                role = Role.Image
                            }
                        }
                semantics = semantics.semantics(properties = properties)
            }
            // The Layout has no children: the painter is drawn by the paint modifier, and
            // clipToBounds keeps it inside the measured bounds.
            Layout(
                    modifier =
                            modifier.then(semantics)
                                    .clipToBounds()
                                    .paint(
                                            painter,
                                            alignment = alignment,
                                            contentScale = contentScale,
                                            alpha = alpha,
                                            colorFilter = colorFilter,
                                    ),
                    measurePolicy = app.ui2.W_2.a,
            )
        }

        @Composable
        @JvmStatic
        fun BitmapImage(
                bitmap: ImageBitmap,
                contentDescription: String?,
                modifier: Modifier,
                contentScale: ContentScale = ContentScale.Fit,
        ) {
            // The painter covers the whole bitmap from its origin, with low filter quality, and is
            // built again only for a new bitmap.
            val painter =
                    remember(bitmap) {
                        BitmapPainter(
                                bitmap,
                                IntOffset.Zero,
                                IntSize(bitmap.width, bitmap.height),
                                FilterQuality.Low,
                        )
                    }
            PainterImage(painter, contentDescription, modifier, Alignment.Center, contentScale, 1.0f, null)
        }

        @Composable
        @JvmStatic
        fun PinnableItem(key: Any?, index: Int, pinnedItemList: t.x_2, content: @Composable () -> Unit) {
            // One item is kept per key and pinned-item list, so a change of either creates a fresh
            // item.
            val pinnableItem = remember(key, pinnedItemList) { t.w_2(key, pinnedItemList) }
            // The index is written on every composition, so the item always carries its current
            // position.
            pinnableItem.c.intValue = index
            val parent = LocalPinnableContainer.current as t.w_2?
            Snapshot.withoutReadObservation {
                // Read without observation, so this check does not make the composition depend on
                // the parent value.
                if (parent !== pinnableItem.f.value) {
                    pinnableItem.f.value = parent
                    // Only when the item's d count is above zero: b() is called on the old e value
                    // and a() on the new parent, and e then holds the new parent.
                    if (pinnableItem.d.intValue > 0) {
                        pinnableItem.e.value?.b()
                        parent?.a()
                        pinnableItem.e.value = parent
                    }
                }
            }
            // On disposal, b() is called on whatever parent e holds at that time.
            DisposableEffect(pinnableItem) { onDispose { pinnableItem.e.value?.b() } }
            // Content composed inside sees this item as its LocalPinnableContainer, so nested
            // items take it as their parent.
            CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
        }

        @JvmStatic
        fun addPointerInputChange(tracker: j0.c_2, change: i0.s_2) {
            val yTracker = tracker.b
            val xTracker = tracker.a
            // When i0.q_2.a(change) is true, both axes' sample buffers are emptied and their
            // counts reset before the new samples go in.
            if (i0.q_2.a(change)) {
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.c = 0L
            }
            val uptime = change.b
            // Historical samples go in first, then the current position, so each axis receives its
            // samples in time order.
            if (!i0.q_2.c(change)) {
                val historical = change.k ?: emptyList()
                for (i in historical.indices) {
                    val historicalChange = historical[i]
                    val historicalUptime = historicalChange.a
                    val historicalPosition = historicalChange.c
                    xTracker.a(historicalUptime, historicalPosition.x)
                    yTracker.a(historicalUptime, historicalPosition.y)
                }
                val position = change.l
                xTracker.a(uptime, position.x)
                yTracker.a(uptime, position.y)
            }
            // A long pause before the pointer goes up discards the collected samples
            if (i0.q_2.c(change) && uptime - tracker.c > 40L) {
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.c = 0L
            }
            // Records this change's uptime so that the next call can measure its gap from it.
            tracker.c = uptime
        }

        /** Binary search by character index; returns -(insertion point + 1) when not found. */
        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphs: List<x0.n_2>): Int {
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum without turning it negative when it overflows
                // Int.
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                // A paragraph covers b up to but not including c. With paragraphs 0–10, 10–25 and
                // 25–40, index 12 returns 1, and index 40 ends with low 3 and returns -4.
                val comparison =
                        if (paragraph.b > index) {
                            1
                        } else if (paragraph.c <= index) {
                            -1
                        } else {
                            0
                        }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) return mid
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Binary search by line index; returns -(insertion point + 1) when not found. */
        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphs: ArrayList<x0.n_2>): Int {
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                val comparison =
                        if (paragraph.d > lineIndex) {
                            1
                        } else if (paragraph.e <= lineIndex) {
                            -1
                        } else {
                            0
                        }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) return mid
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Binary search by vertical position, clamped to the first and last paragraph. */
        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<x0.n_2>, y: Float): Int {
            // The list must not be empty: last() throws on an empty list. Positions at or above
            // the last paragraph's g map to the last index, and those at or below 0 map to index
            // 0.
            if (y <= 0.0f) return 0
            if (y >= paragraphs.last().g) return paragraphs.lastIndex
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                val comparison =
                        if (paragraph.f > y) {
                            1
                        } else if (paragraph.g <= y) {
                            -1
                        } else {
                            0
                        }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) return mid
                high = mid - 1
            }
            return -(low + 1)
        }
}
