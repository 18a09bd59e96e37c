/*
 * Shared Compose UI pieces and small Kotlin utilities, grouped in one stateless object.
 * BookActionMenu is the only stateful flow: it keeps a mode value and switches one dialog between
 * a menu, RenameDialog and DeleteConfirmDialog. All three build their buttons from ActionButton
 * and take colours from LocalEinkColors. ProvideSaveableStateHolder creates the holder that
 * callers pass to SaveableItem. The rest are thin wrappers over Compose scrolling, lazy lists,
 * text layout and pointer input, plus range and clamping helpers.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.catalog.Book
import app.reader.ImagePlaceholderDrawable
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

object ComposeHelpers {

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = error(message)

    fun throwIllegalStateMessage(message: String): Nothing = error(message)

    /**
     * Same pattern as the helpers above, but it throws IllegalArgumentException so callers can
     * signal a bad argument rather than a bad state.
     */
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    infix fun Int.until(to: Int): IntRange {
        // Computing to - 1 at Int.MIN_VALUE would wrap to Int.MAX_VALUE and yield a huge range, so
        // an empty range is returned instead. Otherwise 3 until 6 gives 3..5.
        if (to <= Int.MIN_VALUE) return IntRange.EMPTY
        return IntRange(this, to - 1)
    }

    /**
     * Appends verticalScroll to the given chain, so modifiers already in the chain apply before
     * scrolling.
     */
    fun verticalScrollModifier(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    @Composable
    fun BookActionMenu(
        book: Book,
        onOpen: () -> Unit,
        onOpenWith: () -> Unit,
        onRename: (String) -> Unit,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        val colors = LocalEinkColors.current
        // The mode is held with remember, so it lasts across recompositions but resets to MENU if
        // the menu leaves composition.
        var mode by remember { mutableStateOf(BookMenuMode.MENU) }
        // Dismissing the Dialog closes the whole menu through onDismiss, whichever mode is
        // showing.
        Dialog(onDismiss) {
            when (mode) {
                BookMenuMode.MENU -> Column(Modifier.padding(16.dp)) {
                    Text(book.title, color = colors.foreground)
                    ActionButton("Open", onOpen)
                    ActionButton("Open with", onOpenWith)
                    ActionButton("Rename", { mode = BookMenuMode.RENAME })
                    ActionButton("Delete", { mode = BookMenuMode.DELETE })
                }
                // Cancel in the sub-dialogs only returns to the menu. The dialog closes only
                // through the caller's callbacks.
                BookMenuMode.RENAME -> RenameDialog(book.title, { mode = BookMenuMode.MENU }, onRename)
                BookMenuMode.DELETE -> DeleteConfirmDialog({ mode = BookMenuMode.MENU }, onDelete)
            }
        }
    }

    @JvmStatic
    @Composable
    fun DeleteConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // Actions are right-aligned with the confirming button last and drawn in bold, the same
        // layout RenameDialog uses.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Delete this book permanently?", fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ActionButton("Cancel", onDismiss)
                Spacer(Modifier.width(8.dp))
                ActionButton("Delete", onConfirm, true)
            }
        }
    }

    @Composable
    fun VerticalList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit,
    ) {
        // Forwards every argument to LazyColumn unchanged. Unlike LazyColumn, verticalArrangement
        // has no default here.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content,
        )
    }

    @Composable
    fun ProvideSaveableStateHolder(content: @Composable (SaveableStateHolder) -> Unit) {
        // The holder is remembered for this call site, so the same instance reaches content on
        // every recomposition.
        val holder = rememberSaveableStateHolder()
        content(holder)
    }

    @JvmStatic
    @Composable
    fun ActionLabelButton(label: String, detail: String, onClick: () -> Unit) {
        // The button fills the width and stacks the label above the detail text.
        Button(onClick, Modifier.fillMaxWidth()) {
            Column {
                Text(label)
                Text(detail)
            }
        }
    }

    fun createStyledText(
        text: String,
        style: TextStyle,
        constraints: Constraints,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
        maxLines: Int,
    ): Paragraph = Paragraph(text, style, constraints, density, fontFamilyResolver, spanStyles, emptyList(), maxLines, false)

    @JvmStatic
    @Composable
    fun RenameDialog(initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
        val colors = LocalEinkColors.current
        // The text is seeded from initial only the first time. Because remember has no key, a
        // later change to initial does not replace what the user typed.
        var value by remember { mutableStateOf(initial) }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("New name", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Box(
                Modifier
                    .fillMaxWidth()
                    .border(1.5.dp, colors.border, RoundedCornerShape(6.dp))
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                BasicTextField(
                    value,
                    { value = it },
                    Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = colors.foreground, fontSize = 16.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.foreground),
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ActionButton("Cancel", onDismiss)
                Spacer(Modifier.width(8.dp))
                // Passes the field text exactly as typed, with no trimming or check for an empty
                // name.
                ActionButton("Rename", { onConfirm(value) }, true)
            }
        }
    }

    @Composable
    fun ActionButton(
        label: String,
        onClick: () -> Unit,
        primary: Boolean = false,
    ) {
        val colors = LocalEinkColors.current
        Button(onClick) {
            // The primary flag changes only the font weight. Colours and size stay the same for
            // both kinds.
            Text(label, color = colors.foreground, fontWeight = if (primary) FontWeight.Bold else FontWeight.Normal)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SaveableItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: SaveableStateHolder, index: Int, key: Any) {
        // Wraps each lazy item in a provider keyed by key, so its saved state is restored when an
        // item with the same key comes back into view.
        saveableStateHolder.SaveableStateProvider(key) { itemProvider.Item(index, key) }
    }

    // Waits for a secondary-button press in which every pointer has just gone down unconsumed.
    suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
        while (true) {
            // Events arrive on the Main pass. Any event that fails the test is skipped and the
            // loop waits again, so this suspends until a matching press.
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.buttons.isSecondaryPressed &&
                event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
            ) {
                // Returns only the first change, even when several pointers went down in the same
                // event.
                return event.changes[0]
            }
        }
    }

    /**
     * Uses only the matcher's pattern, not its current state or input. The pattern becomes a
     * Kotlin Regex and the search starts at startIndex, giving null when nothing matches from
     * there on.
     */
    fun Matcher.findMatchAt(startIndex: Int, input: CharSequence): MatchResult? = pattern().toRegex().find(input, startIndex)

    /**
     * Comparisons with NaN are false, so a NaN receiver is returned unchanged. This also holds for
     * atMost.
     */
    fun Float.atLeast(minimumValue: Float): Float = if (this < minimumValue) minimumValue else this

    fun Float.atMost(maximumValue: Float): Float = if (this > maximumValue) maximumValue else this

    @JvmStatic
    fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
    // An inverted range throws IllegalArgumentException before any clamping. For example, 5.0 with
    // bounds 3.0 and 1.0 fails, while 15.0 with bounds 0.0 and 10.0 returns 10.0.
    kotlin.require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        if (this < minimumValue) return minimumValue else if (this > maximumValue) return maximumValue else return this
    }

    fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    // A NaN bound makes the check false and throws. A NaN receiver passes both comparisons and
    // comes back as NaN.
    kotlin.require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        if (this < minimumValue) return minimumValue else if (this > maximumValue) return maximumValue else return this
    }

    @JvmStatic
    fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    // Equal bounds are allowed and pin every value to that bound. For example, 7 with bounds 4 and
    // 4 returns 4.
    kotlin.require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        if (this < minimumValue) return minimumValue else if (this > maximumValue) return maximumValue else return this
    }

    fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
    kotlin.require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        if (this < minimumValue) return minimumValue else if (this > maximumValue) return maximumValue else return this
    }

    /**
     * The declared result is Comparable<T> rather than T, so callers get back the receiver or a
     * bound typed only as Comparable.
     */
    fun <T : Comparable<T>> T.coerceInComparable(minimumValue: T, maximumValue: T): Comparable<T> {
    kotlin.require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        if (this < minimumValue) return minimumValue else if (this > maximumValue) return maximumValue else return this
    }

    @Composable
    fun rememberVerticalScrollState(): ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

    infix fun IntRange.step(step: Int): IntProgression {
    // Only positive steps are accepted, so the direction never comes from the argument.
    kotlin.require(step > 0) { "Step must be positive, was: $step." }
        // The sign follows the receiver's own step, which is 1 for an IntRange, so the result
        // ascends. For example, 1..10 step 3 gives 1, 4, 7, 10, and 1..9 step 3 ends at 7 because
        // fromClosedRange trims the last element.
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    /**
     * Treats the receiver as a Unicode code point and checks its general category against the
     * seven punctuation categories. '(' is start punctuation and yields true, while '$' is a
     * currency symbol and yields false.
     */
    val Int.isPunctuationCategory: Boolean get() {
        val category = Character.getType(this)
        // Character's category constants are Byte values and getType returns Int, so each constant
        // is widened before comparing.
        return category == Character.OTHER_PUNCTUATION.toInt() ||
            category == Character.DASH_PUNCTUATION.toInt() ||
            category == Character.END_PUNCTUATION.toInt() ||
            category == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            category == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            category == Character.CONNECTOR_PUNCTUATION.toInt() ||
            category == Character.START_PUNCTUATION.toInt()
    }
}
