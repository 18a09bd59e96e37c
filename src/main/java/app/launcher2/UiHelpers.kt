/*
 * Collects launcher-wide static helpers in a companion object: argument checks, bit packing, JSON
 * and network utilities, and Compose screens for reading statistics, Wi-Fi file transfer and a
 * home-screen widget slot. On the reading-stats path, ReadingStatsScreen loads a JSON object
 * through ReadingStatsClient and a sign-in result launcher. It passes that object to
 * ReadingStatsContent, which derives a set of reading days for ReadingCalendar and the lazy list.
 * FileTransferScreen keeps its transfer step, hotspot details, server flag and counters in
 * remembered state, and a DisposableEffect keyed on the step and a restart counter drives that
 * state. rememberResultLauncher must run during composition and needs a registry owner, found
 * through the composition local or the context wrapper chain; the members at the end forward to
 * the others under further names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
package app.launcher2

import actions.AppActionsContent
import actions.LoadingSemantics
import actions.MenuRowLabel
import actions.SignInAction
import app.home.ClickStateAction as StateAction
import actions.TabLabel
import actions.TransferSessionEffect
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Base64
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import apps.AppEntry
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import common.ActionButton
import common.ResultContract
import common.intPairOf
import app.home.BrowseAction
import app.home.CounterStepAction
import components.HotspotAction
import components.HotspotQrDialogContent
import components.HotspotRetryLabel
import components.HotspotSettingsLabel
import components.ImageCache
import app.home.NavigationHandler
import components.OptionCardContent
import components.PickWidgetLabel
// import app.home.ScreenRender (cut with WidgetSlot's update, see there)
import components.TransferCallback
import app.home.UiAction
import app.home.WidgetViewFactory
import components.loadCachedImage
import coordinates.visibleBounds
import androidx.compose.ui.unit.Density
import dialogs.EinkDialog
import futures.ListenerNode
import futures.ResolvableFuture
import futures.WaiterNode
import host.HostActivity
import icons.EinkIcon
import intents.IntentContract
import java.net.Inet4Address
import java.net.NetworkInterface
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.LinkedHashSet
import java.util.Locale
import launchers.LauncherHolder
import launchers.LauncherKeyFactory
import launchers.LocalRegistryOwner
import launchers.ResultLauncher
import layoutnode.LayoutCoordinator
import layoutnode.requireLayoutNode
import modifiers.ModifierNode
import nodes.NodeTarget
import org.json.JSONArray
import org.json.JSONObject
import kotlin.Result.Failure
import registration.LauncherRegistration
import registry.RegistryOwner
import app.opds.FileTransferServer
import services.ReadingStatsClient
import signin.SignInResultHandler
import stats.ReadingStatsItems
import stats.TabSelectAction
import stats.loadReadingStats
import eink.EinkThemeValues as EinkTheme
import toolbar.StatsReloadAction
import transfer.hotspot.ButtonStyles
import transfer.hotspot.HotspotInfo
import transfer.hotspot.TransferStep
import typography.TextWeight
import widgets.EinkButton
import widgets.EinkIconButton
import widgets.EinkText
import widgets.EinkTopBar

/**
 * Subclasses supply the five abstract operations on waiter, listener and future nodes; the
 * companion members below are static and need no instance, and nothing in this class calls the
 * abstract ones.
 */
abstract class UiHelpers {

    abstract fun linkNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun setThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun swapListeners(future: ResolvableFuture?, listener: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: ResolvableFuture?, expect: WaiterNode?, update: WaiterNode?): Boolean

    companion object {

        /**
         * Together with the canvas and draw scope below, a static slot that starts null and that
         * no code in this class assigns, so every reader must handle null itself.
         */
        @JvmField
        var cachedImage: ImageBitmap? = null

        @JvmField
        var cachedCanvas: Canvas? = null

        @JvmField
        var cachedDrawScope: CanvasDrawScope? = null

        /**
         * Rejects a zero or negative size or step. The message names both values only when they
         * differ: size 0 with step 0 gives "size 0 must be greater than zero.", while size 3 with
         * step 0 names both.
         */
        @JvmStatic
        fun requireWindowSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Only the upper bound is checked, and toIndex equal to size passes because it is an
         * exclusive end; for example toIndex 5 with size 5 passes and toIndex 6 throws.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Wraps the throwable in kotlin.Result's internal failure box, the form that
         * throwIfFailure recognises and unwraps.
         */
        @JvmStatic
        fun failureOf(exception: Throwable): Failure = Failure(exception)

        /**
         * Below one hour only whole minutes are shown and leftover seconds are dropped. For
         * example, 3725 gives "1h 2m", 125 gives "2m" and 59 gives "0m".
         */
        @JvmStatic
        fun formatDuration(seconds: Long): String {
            if (seconds >= 3600L) {
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                return "${hours}h ${minutes}m"
            }
            return "${seconds / 60}m"
        }

        @JvmStatic
        fun equalInts(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun equalCodes(first: Int, second: Int): Boolean = first == second

        /**
         * Escapes the characters that act as separators or quotes in a WIFI: QR payload, so that
         * an SSID or password holding them stays one field.
         */
        @JvmStatic
        fun String.escapeWifiField(): String {
            // Backslashes are replaced first; if that ran last, it would double the backslashes
            // that the later replacements add. For example, a;b becomes a\;b.
            val value = this
            return value
                .replace("\\", "\\\\")
                .replace(";", "\\;")
                .replace(",", "\\,")
                .replace(":", "\\:")
                .replace("\"", "\\\"")
        }

        @JvmStatic
        fun joinWith(list: List<*>, separator: String): String = list.joinToString(separator)

        /** The native screen header (app.ui2.NativeScreenHeader) under the name the account screen calls. */
        @JvmStatic
        fun createTopBar(activity: app.base.ProfileInstallerManager, title: String, back: Function0<*>?, divider: Boolean, actions: Function1<*, *>) =
            app.ui2.NativeScreenHeader.createTopBar(activity, title, back, divider, actions)

        // The set is only used when every entry is an int array.
        @JvmStatic
        fun emojiConsistencySet(): Set<*> =
            runCatching {
                // The lookup goes through reflection, so the call still runs where the class or
                // method is absent. Any exception, a null result or a failed cast gives the empty
                // set.
                val set = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) as Set<*>?
                set?.takeIf { values -> values.all { value -> value is IntArray } } ?: emptySet<Any>()
            }.getOrDefault(emptySet<Any>())

        /**
         * Any throwable from the service lookup or the property read, including a missing method,
         * is turned into false rather than propagated.
         */
        @JvmStatic
        fun Context.isLocationEnabledOrFalse(): Boolean =
            runCatching {
                (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
            }.getOrDefault(false)

        @JvmStatic
        fun RoundRect.hasUniformCorners(): Boolean {
            // All eight radius components are compared to the top-left x radius, so a rect is
            // uniform only when every corner is circular and the same size; corners of 4 by 4
            // everywhere pass, and a single 4 by 6 corner fails.
            val radius = topLeftCornerRadius.x
            return radius == topLeftCornerRadius.y &&
                radius == topRightCornerRadius.x &&
                radius == topRightCornerRadius.y &&
                radius == bottomRightCornerRadius.x &&
                radius == bottomRightCornerRadius.y &&
                radius == bottomLeftCornerRadius.x &&
                radius == bottomLeftCornerRadius.y
        }

        /**
         * Returns the first IPv4 address that is not a loopback address, taken from interfaces
         * that are up and not loopback, in the order the system lists them. If there is no such
         * address, or if listing the interfaces throws, it returns null.
         */
        @JvmStatic
        fun getLocalIpAddress(): String? {
            return runCatching {
                NetworkInterface.getNetworkInterfaces().toList()
                    .filter { net -> net.isUp && !net.isLoopback }
                    .flatMap { net -> net.inetAddresses.toList() }
                    .firstOrNull { address -> address is Inet4Address && !address.isLoopbackAddress }
                    ?.hostAddress
            }.getOrNull()
        }

        /**
         * A null array gives an empty list. Entries that are not JSON objects are skipped because
         * optJSONObject yields null for them, so an array holding an object, the number 5 and
         * another object gives two objects.
         */
        @JvmStatic
        fun JSONArray?.toObjectList(): List<JSONObject> {
            val result = this
            return if (result == null) {
                emptyList()
            } else {
                (0 until result.length())
                    .mapNotNull { index -> result.optJSONObject(index) }
            }
        }

        @Composable
        @JvmStatic
        fun rememberCachedImage(key: String?): ImageBitmap? {
            // The state is keyed on the cache key and seeded from ImageCache right away, so an
            // image that is already cached shows on the first frame. A null key starts as null,
            // and a new key gets a new state.
            val image = remember(key) {
                mutableStateOf(if (key != null) ImageCache.entries[key]?.bitmap else null)
            }
            // The effect restarts for each new key and hands the same state object to
            // loadCachedImage, which can fill it after the first frame.
            LaunchedEffect(key) { loadCachedImage(key, image) }
            return image.value
        }

        @Composable
        @JvmStatic
        fun rememberResultLauncher(contract: ResultContract, onResult: (Any?) -> Unit): ResultLauncher {
            rememberUpdatedState(contract)
            // Keeps the newest callback in a state object whose identity stays fixed, so the
            // registration below is not rebuilt every time the caller passes a new lambda.
            val currentOnResult = rememberUpdatedState(onResult)
            // The registry key is saveable, so it comes back after the activity is recreated and
            // the registration reconnects under the same key.
            val key = rememberSaveable(init = LauncherKeyFactory)
            // The composition local is consulted first; the context chain is used only when
            // nothing was provided there.
            var owner = LocalRegistryOwner.current
            if (owner == null) {
                // Walk the context wrappers until one of them owns a result registry.
                var context: Context? = LocalContext.current
                // Stops at the first wrapper that owns a registry or at the first context that is
                // not a wrapper.
                while (context is ContextWrapper && context !is RegistryOwner) {
                    context = context.baseContext
                }
                // Only a wrapper that also owns a registry is accepted; ending the walk on a plain
                // Context gives null.
                owner = if (context is ContextWrapper) context as RegistryOwner else null
            }
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            // The owner must also be a HostActivity, or this cast throws ClassCastException.
            val registry = (owner as HostActivity).activityResultRegistry
            // The holder and the launcher are created once per call site, so callers get the same
            // launcher object across recompositions while the registration behind it can change.
            val holder = remember { LauncherHolder() }
            val launcher = remember { ResultLauncher(holder) }
            // A new registration is built whenever the registry, key, contract or callback state
            // changes.
            val registration = remember(holder, registry, key, contract, currentOnResult) {
                LauncherRegistration(holder, registry, key, contract, currentOnResult)
            }
            // The effect uses the same keys as the registration, so a key change disposes the old
            // registration before the new one runs.
            DisposableEffect(registry, key, contract, effect = registration)
            return launcher
        }

        /**
         * Rethrows the exception stored in a failure box; any other value, including null, passes
         * without effect.
         */
        @JvmStatic
        fun throwIfFailure(result: Any?) {
            if (result is Failure) {
                throw result.exception
            }
        }

        /**
         * Builds the full-text form of ExtractedText for an input method. The whole text is sent,
         * with a partial start of -1 that marks the report as the entire text.
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            // min and max put a reversed selection into order: a selection from 7 back to 3 is
            // reported as start 3 and end 7.
            extracted.selectionStart = selection.min
            extracted.selectionEnd = selection.max
            // The single-line flag is set only when the text holds no newline.
            extracted.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extracted
        }

        /**
         * Splits the long into its high and low 32-bit halves and passes them to intPairOf in that
         * order; for example, 0x0000000200000005 gives intPairOf(2, 5).
         */
        @JvmStatic
        fun repackIntPair(packed: Long): Long =
            intPairOf((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

        /**
         * Only the top-left and bottom-right corners of the visible local bounds are mapped to the
         * window, and the result is the rectangle spanned by those two points.
         */
        @JvmStatic
        fun windowBoundsOf(coordinates: LayoutCoordinates): Rect {
            val bounds = coordinates.visibleBounds()
            val topLeft = coordinates.localToWindow(Offset(bounds.left, bounds.top))
            val bottomRight = coordinates.localToWindow(Offset(bounds.right, bounds.bottom))
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        @Composable
        @JvmStatic
        fun AppActionsDialog(
            app: AppEntry,
            pinned: Boolean,
            onTogglePin: () -> Unit,
            onAppInfo: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            // Shows the app actions in an EinkDialog that calls onDismiss when dismissed; the
            // content receives every callback and the theme colours.
            val colors = EinkTheme.colors
            EinkDialog(onDismiss, null) {
                AppActionsContent(colors, pinned, onTogglePin, onDismiss, onAppInfo, app)
            }
        }

        /**
         * Stores the raw IEEE bits of first in the high word and second in the low word. The mask
         * stops a negative second value from filling the high word with sign bits; for example,
         * packFloats(1f, 0f) is 0x3F80000000000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long =
            (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

        @Composable
        @JvmStatic
        fun InfoRow(label: String, value: String) {
            val colors = EinkTheme.colors
            // Draws a bordered card with the label in small secondary text above the value, which
            // has no line limit.
            Column(
                Modifier.fillMaxWidth()
                    .border(1.5.dp, colors.border, RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                EinkText(label, fontSize = 13, secondary = true)
                EinkText(value, fontSize = 15, fontWeight = TextWeight.Heading, maxLines = Int.MAX_VALUE)
            }
        }

        @JvmStatic
        fun unitDensity(): Density = Density(1.0f, 1.0f)

        /**
         * Puts first in the high word and second in the low word. Without the mask, -1 as the
         * second value would sign-extend over the high word; packInts(1, -1) gives
         * 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long =
            (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)

        @Composable
        @JvmStatic
        fun MenuRow(title: String, subtitle: String, onClick: () -> Unit) {
            // Zero inner padding lets MenuRowLabel control the spacing of the whole row.
            EinkButton(onClick, Modifier.fillMaxWidth(), padding = 0.dp) {
                MenuRowLabel(title, subtitle)
            }
        }

        @Composable
        @JvmStatic
        fun OptionCard(title: String, subtitle: String, icon: String, onClick: () -> Unit) {
            val colors = EinkTheme.colors
            EinkButton(onClick, Modifier.fillMaxWidth()) {
                OptionCardContent(colors, icon, title, subtitle)
            }
        }

        /**
         * Draws a Monday-first month grid in which days found in readingDays are filled and
         * today's cell has a border.
         */
        @Composable
        @JvmStatic
        fun ReadingCalendar(readingDays: Set<LocalDate>) {
            // The shown month starts at the current month and is kept only in remembered state, so
            // it resets when this composable leaves the composition.
            val displayedMonth = remember { mutableStateOf(YearMonth.now()) }
            val colors = EinkTheme.colors
            Column {
                SectionHeader("Reading Days")
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The previous and next buttons each pass the month state to a remembered
                    // StateAction, which is the only code that changes the month.
                    EinkIconButton("chevron_left", remember { StateAction(displayedMonth, 22) })
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        val label = displayedMonth.value
                            .format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
                        EinkText(label, fontSize = 16)
                    }
                    EinkIconButton("chevron_right", remember { StateAction(displayedMonth, 23) })
                }
                Row {
                    for (weekday in listOf("M", "T", "W", "T", "F", "S", "S")) {
                        Box(Modifier.weight(1f).height(28.dp), contentAlignment = Alignment.Center) {
                            EinkText(weekday, fontSize = 12, secondary = true)
                        }
                    }
                }
                // Weeks start on Monday; leading cells before the first day stay empty.
                val offset = displayedMonth.value.atDay(1).dayOfWeek.value - 1
                // Rounds (days in month + leading blanks) up to whole weeks. A 31-day month that
                // starts on Wednesday has offset 2, which gives (31 + 2 + 6) / 7 = 5 rows; one
                // that starts on Sunday has offset 6 and needs 6 rows.
                val weeks = (displayedMonth.value.lengthOfMonth() + offset + 6) / 7
                for (week in 0 until weeks) {
                    Row {
                        for (column in 0 until 7) {
                            // Maps a grid cell to a day of the month. With offset 2, row 0 column
                            // 2 gives day 1, and columns 0 and 1 give 0 and -1, which become empty
                            // cells.
                            val day = week * 7 + column - offset + 1
                            val date = if (1 <= day && day <= displayedMonth.value.lengthOfMonth()) {
                                displayedMonth.value.atDay(day)
                            } else {
                                null
                            }
                            // A blank cell has a null date and is never filled.
                            val filled = readingDays.contains<LocalDate?>(date)
                            // Filled cells swap the foreground and background colours, and the day
                            // number inside is drawn in the opposite colour so it stays readable.
                            val cell = Modifier.weight(1f)
                                .padding(2.dp)
                                .height(28.dp)
                                .background(if (filled) colors.foreground else colors.background)
                                .then(
                                    if (date == LocalDate.now()) {
                                        Modifier.border(1.dp, colors.border, RectangleShape)
                                    } else {
                                        Modifier
                                    },
                                )
                            Box(cell, contentAlignment = Alignment.Center) {
                                if (date != null) {
                                    EinkText(
                                        day.toString(),
                                        fontSize = 12,
                                        color = if (filled) colors.background else colors.foreground,
                                    )
                                }
                            }
                        }
                    }
                }
                // Only days that fall in the month on screen are counted, so paging to another
                // month changes the figure.
                val count = readingDays.count { date -> YearMonth.from(date) == displayedMonth.value }
                EinkText(
                    "Filled days = reading \u00b7 $count this month",
                    Modifier.padding(top = 8.dp),
                    fontSize = 12,
                    secondary = true,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }

        @Composable
        @JvmStatic
        fun SectionHeader(title: String) {
            Column {
                val colors = EinkTheme.colors
                // A one-dp rule in the border colour sits above each section title.
                Box(Modifier.fillMaxWidth().height(1.dp).background(colors.border))
                EinkText(
                    title,
                    Modifier.padding(top = 12.dp, bottom = 6.dp),
                    fontSize = 18,
                    fontWeight = TextWeight.Heading,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }

        @Composable
        @JvmStatic
        fun BarChartSection(
            title: String,
            labels: List<String>,
            values: ArrayList<Long>,
            asDuration: Boolean = false,
        ) {
            val colors = EinkTheme.colors
            // The maximum is floored at 1 so that an empty list or a list of zeros does not divide
            // by zero; every bar is then drawn as a share of the largest value.
            val maxValue = (values.maxOrNull() ?: 0L).coerceAtLeast(1L)
            Column {
                SectionHeader(title)
                // Iteration follows labels, so values needs at least as many entries as labels, or
                // indexing throws.
                labels.forEachIndexed { index, label ->
                    val value = values[index]
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        EinkText(label, Modifier.width(76.dp), fontSize = 12)
                        Box(Modifier.weight(1f).height(8.dp).border(1.dp, colors.border, RectangleShape)) {
                            // Zero or negative values draw no fill. Otherwise the fill width is
                            // value / maxValue, clamped to 0..1; values 30 and 60 give a half bar
                            // and a full bar.
                            if (value > 0L) {
                                Box(
                                    Modifier.fillMaxWidth((value.toFloat() / maxValue).coerceIn(0.0f, 1.0f))
                                        .fillMaxHeight()
                                        .background(colors.foreground),
                                )
                            }
                        }
                        // With asDuration the number is read as seconds and shown through
                        // formatDuration; otherwise it is printed as it is.
                        EinkText(
                            if (asDuration) formatDuration(value) else value.toString(),
                            Modifier.padding(start = 8.dp).width(64.dp),
                            fontSize = 12,
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ReadingStatsContent(stats: JSONObject, message: String?) {
            // summary and activity are required: getJSONObject throws JSONException when either
            // one is missing, while the arrays read below may be absent.
            val summary = stats.getJSONObject("summary")
            val activity = stats.getJSONObject("activity")
            val books = stats.optJSONArray("books").toObjectList()
            // Maps each document id to a display title, falling back to the filename and then to
            // "Untitled" when the title is blank. If a document id appears twice, the later book
            // replaces the earlier one.
            val titles = books.associate { book ->
                val document = book.optString("document")
                var title = book.optString("title")
                if (title.isBlank()) {
                    title = book.optString("filename", "Untitled")
                }
                document to title
            }
            // Activity entries are kept only for documents present in the book list, which keeps
            // every title lookup in the list items satisfiable.
            val activeBooks = activity.optJSONArray("books").toObjectList()
                .filter { book -> titles.containsKey(book.optString("document")) }
            // Merges three sources of reading days: ISO date strings, per-day objects and a packed
            // history bitmask. The set is rebuilt only when the stats object changes, so the
            // cut-off for future days uses the date at that moment.
            val readingDays = remember(stats) {
                val days = LinkedHashSet<LocalDate>()
                val array = activity.optJSONArray("reading_days")
                if (array != null) {
                    for (index in 0 until array.length()) {
                        // Entries that do not parse as ISO dates are skipped rather than failing
                        // the whole screen.
                        val date = runCatching { LocalDate.parse(array.getString(index)) }.getOrNull()
                        if (date != null) {
                            days.add(date)
                        }
                    }
                }
                for (day in activity.optJSONArray("days").toObjectList()) {
                    val date = runCatching { LocalDate.parse(day.getString("day")) }.getOrNull()
                    if (date != null) {
                        days.add(date)
                    }
                }
                // History is a bitmask of up to 730 days counted back from the anchor day.
                val history = runCatching { Base64.decode(summary.optString("history_b64"), Base64.DEFAULT) }
                    .getOrDefault(ByteArray(0))
                // anchor_day is a day count added to a fixed epoch, and a missing key gives 0. A
                // Base64 decode failure leaves an empty history, so no days come from the bitmask.
                val anchor = LocalDate.of(2000, 1, 1).plusDays(summary.optLong("anchor_day"))
                // Never reads more bits than the decoded bytes hold, and never more than 730 even
                // when more bytes arrive.
                val bitCount = minOf(history.size * 8, 730)
                for (index in 0 until bitCount) {
                    // Bit i is taken from byte i / 8, starting at the least significant bit, and
                    // marks the anchor minus i days. A first byte of 0x05 sets bits 0 and 2, which
                    // add the anchor day and two days before it.
                    if ((history[index / 8].toInt() shr (index % 8) and 1) != 0) {
                        days.add(anchor.minusDays(index.toLong()))
                    }
                }
                // Drops dates after today and keeps insertion order by filtering into a new
                // LinkedHashSet.
                days.filterTo(LinkedHashSet()) { day -> !day.isAfter(LocalDate.now()) }
            }
            // A book counts as finished when finished_at is positive; missing or zero values leave
            // it out.
            val finishedBooks = activeBooks.filter { book -> book.optLong("finished_at") > 0L }
            val hasDevices = (summary.optJSONArray("devices")?.length() ?: 0) > 0
            // The Overview tab is selected first. The flag is remembered without a key, so the
            // chosen tab survives a stats reload.
            val showTimeline = remember { mutableStateOf(false) }
            val metrics = EinkTheme.metrics
            Row(Modifier.fillMaxWidth().padding(horizontal = metrics.padding)) {
                // Each pair couples the flag value that selects a tab with that tab's label.
                for ((timeline, label) in listOf(false to "Overview", true to "Timeline")) {
                    EinkButton(
                        remember(timeline) { TabSelectAction(0, showTimeline, timeline) },
                        Modifier.weight(1f),
                    ) {
                        TabLabel(label, showTimeline, timeline)
                    }
                }
            }
            val contentPadding = EinkTheme.metrics.padding
            // The content lambda is rebuilt only when its inputs change; showTimeline is left out
            // of the keys because the same state object is passed every time.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(contentPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = remember(
                    message, activeBooks, finishedBooks, books, readingDays, hasDevices, summary, activity, titles,
                ) {
                    ReadingStatsItems(
                        message, hasDevices, finishedBooks, activeBooks, readingDays, activity, showTimeline, books,
                        summary, titles,
                    )
                },
            )
        }

        @Composable
        @JvmStatic
        fun ReadingStatsScreen(onBack: () -> Unit) {
            val context = LocalContext.current
            // The client is built from the application context, so it does not keep a reference to
            // the activity.
            val client = remember { ReadingStatsClient(context.applicationContext) }
            val reloadKey = remember { mutableIntStateOf(0) }
            // Cached stats are shown at once only when the cache's key matches the client's
            // current account key, so one account's figures are not shown for another.
            val stats = remember {
                mutableStateOf(
                    ReadingStatsClient.cache?.takeIf { cached -> cached.first == client.accountKey() }?.second
                        as JSONObject?,
                )
            }
            val error = remember { mutableStateOf<String?>(null) }
            // Loading starts as true, so the placeholder rather than the error view shows before
            // the first load ends.
            val loading = remember { mutableStateOf(true) }
            // The sign-in result handler gets the same state objects and reload key as the loader,
            // so it can update the screen or trigger a reload.
            val signInLauncher = rememberResultLauncher(
                IntentContract(2),
                remember(client, onBack) { SignInResultHandler(client, onBack, stats, loading, error, reloadKey) },
            )
            // Keyed on the reload counter: any change to reloadKey cancels a running load and
            // starts a new one.
            LaunchedEffect(reloadKey.intValue) {
                loadReadingStats(client, signInLauncher, context, loading, error, stats)
            }
            val colors = EinkTheme.colors
            Column(Modifier.fillMaxSize().background(colors.background)) {
                EinkTopBar("Reading Stats", onBack, actions = { StatsReloadAction(loading, reloadKey) })
                // Existing data takes priority; when both data and an error exist, the error is
                // passed along as the content's message instead of replacing the stats.
                if (stats.value != null) {
                    ReadingStatsContent(stats.value!!, error.value)
                } else if (!loading.value && error.value != null) {
                    Column(Modifier.fillMaxSize().padding(EinkTheme.metrics.padding)) {
                        EinkText(error.value ?: "", fontSize = 16, maxLines = Int.MAX_VALUE)
                        // Try Again passes the reload counter to CounterStepAction; a change to
                        // that counter restarts the LaunchedEffect above.
                        ActionButton("Try Again", "", "rotate_cw", remember { CounterStepAction(E.StateRef(reloadKey), 1) as () -> Unit })
                        ActionButton(
                            "Sign In",
                            "",
                            "crosspoint",
                            remember(signInLauncher, context) { SignInAction(signInLauncher, 10, context) },
                        )
                    }
                } else {
                    ReadingStatsPlaceholder()
                }
            }
        }

        @JvmStatic
        fun setFlag(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @Composable
        @JvmStatic
        fun ReadingStatsPlaceholder() {
            // Draws grey blocks that roughly follow the loaded layout: two tab labels, three rows
            // of two stat cards, a heading and a five-week calendar grid.
            val colors = EinkTheme.colors
            // The shade is the foreground colour at 14 percent alpha, so the blocks follow the
            // theme.
            val shade = colors.foreground.copy(alpha = 0.14f)
            val metrics = EinkTheme.metrics
            // clearAndSetSemantics replaces the semantics of the empty boxes with one loading
            // description, so accessibility services read a single node.
            Column(
                Modifier.fillMaxSize()
                    .padding(metrics.padding)
                    .clearAndSetSemantics(remember { LoadingSemantics(9) }),
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    for (index in 0 until 2) {
                        Box(Modifier.width(88.dp).height(20.dp).background(shade))
                    }
                }
                for (row in 0 until 3) {
                    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                        for (column in 0 until 2) {
                            Column(Modifier.weight(1f)) {
                                Box(Modifier.width(72.dp).height(30.dp).background(shade))
                                Spacer(Modifier.height(6.dp))
                                Box(Modifier.width(104.dp).height(16.dp).background(shade))
                            }
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                Box(Modifier.width(132.dp).height(22.dp).background(shade))
                Spacer(Modifier.height(16.dp))
                for (week in 0 until 5) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (day in 0 until 7) {
                            Box(Modifier.weight(1f).height(28.dp).background(shade))
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
        }

        @Composable
        @JvmStatic
        fun FileTransferScreen(onBooksChanged: () -> Unit, onBack: () -> Unit) {
            val context = LocalContext.current
            val colors = EinkTheme.colors
            val metrics = EinkTheme.metrics
            // The coroutine scope is tied to this composition and is passed to the session effect.
            val scope = rememberCoroutineScope()
            // The status-bar inset is applied by hand because this screen draws from the top edge
            // of the window.
            val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            val receivedCount = remember { mutableIntStateOf(0) }
            val lastFileName = remember { mutableStateOf<String?>(null) }
            val step = remember { mutableStateOf(TransferStep.PICK) }
            val hotspot = remember { mutableStateOf<HotspotInfo?>(null) }
            val restartKey = remember { mutableIntStateOf(0) }
            // The local address is read once, on the first composition, and the state object is
            // then handed to the session effect.
            val localAddress = remember { mutableStateOf(getLocalIpAddress()) }
            // The server and its callback are remembered without keys, so they keep the
            // onBooksChanged passed on the first composition, along with the received-count and
            // last-file states.
            val server = remember {
                FileTransferServer(context, TransferCallback(onBooksChanged, receivedCount, lastFileName, 6))
            }
            val showQr = remember { mutableStateOf(false) }
            val serverRunning = remember { mutableStateOf(false) }
            val reservation = remember { mutableStateOf<Any?>(null) }
            // The permission launcher's handler receives the step and hotspot states, so a
            // permission result can change what the screen shows.
            val permissionLauncher = rememberResultLauncher(
                IntentContract(1),
                remember { NavigationHandler(E.StateRef(step), E.StateRef(hotspot), 2) } as (Any?) -> Unit,
            )
            // The settings launcher's callback receives the step and the restart counter.
            val settingsLauncher = rememberResultLauncher(
                IntentContract(2),
                remember(context) { TransferCallback(context, step, restartKey, 7) },
            )
            // The session is keyed on the step and the restart counter. Each change disposes the
            // previous TransferSessionEffect and runs it again, so choosing a mode or bumping
            // restartKey restarts the server or hotspot session.
            DisposableEffect(
                step.value,
                restartKey.intValue,
                remember(server, scope, context) {
                    TransferSessionEffect(
                        server, scope, context, step, serverRunning, hotspot, localAddress, reservation,
                    )
                },
            )
            Column(Modifier.fillMaxSize().padding(top = topInset)) {
                EinkTopBar("File Transfer", onBack)
                // The PICK step shows the mode choices, and every other step shows the connection
                // details for the chosen mode.
                if (step.value == TransferStep.PICK) {
                    Column(
                        Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = metrics.padding, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        EinkText(
                            "Choose how another device should connect to CrossPoint Launcher.",
                            fontSize = 16,
                            maxLines = Int.MAX_VALUE,
                        )
                        OptionCard(
                            "Join Network",
                            "Use the Wi-Fi network this device is already connected to",
                            "wifi",
                            remember { StateAction(step, 26) },
                        )
                        OptionCard(
                            "Create Hotspot",
                            "Create a local Wi-Fi network for direct uploads",
                            "smartphone",
                            remember(context, permissionLauncher) {
                                HotspotAction(permissionLauncher, context, step, 7)
                            },
                        )
                        // A hotspot error is also shown on the choice screen, so it stays visible
                        // after the flow returns to PICK.
                        val message = hotspot.value?.error
                        if (message != null) {
                            EinkText(message, fontSize = 13, secondary = true, maxLines = Int.MAX_VALUE)
                        }
                    }
                } else {
                    Column(
                        Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = metrics.padding, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        EinkText(
                            if (step.value == TransferStep.HOTSPOT) {
                                "Join this hotspot, then open the address below."
                            } else {
                                "On the same Wi-Fi, open this address to send EPUBs."
                            },
                            fontSize = 14,
                            maxLines = Int.MAX_VALUE,
                        )
                        // The hotspot step has three states: an error offers settings and a retry,
                        // details show the network and a QR code, and null details mean the
                        // hotspot is still starting.
                        if (step.value == TransferStep.HOTSPOT) {
                            val info = hotspot.value
                            val message = info?.error
                            if (message != null) {
                                EinkText(message, fontSize = 13, secondary = true, maxLines = Int.MAX_VALUE)
                                EinkButton(remember(settingsLauncher) { BrowseAction(2, settingsLauncher) } as () -> Unit) {
                                    HotspotSettingsLabel(colors)
                                }
                                // Retry is offered only while location services report as enabled;
                                // a failed check hides the button.
                                if (context.isLocationEnabledOrFalse()) {
                                    EinkButton(remember { CounterStepAction(E.StateRef(restartKey), 2) as () -> Unit }) {
                                        HotspotRetryLabel(colors)
                                    }
                                }
                            } else if (info != null) {
                                InfoRow("Network", info.ssid)
                                // A blank password is shown as an open network, which matches the
                                // nopass payload that HotspotQrCard builds.
                                InfoRow("Password", if (info.password.isBlank()) "Open network" else info.password)
                                EinkButton(remember { StateAction(showQr, 24) }, content = ButtonStyles.ShowQrLabel)
                                // The QR dialog stays open while showQr is true; the dismiss
                                // action receives the same state.
                                if (showQr.value) {
                                    EinkDialog(remember { StateAction(showQr, 25) }, null) {
                                        HotspotQrDialogContent(colors, info, showQr)
                                    }
                                }
                            } else {
                                EinkText("Starting hotspot...", fontSize = 13, secondary = true)
                            }
                        }
                        // Addresses are shown only while the server reports that it is running;
                        // the fallback uses the IP address taken on the first composition.
                        if (serverRunning.value) {
                            Box(
                                Modifier.fillMaxWidth()
                                    .border(2.dp, colors.border, RoundedCornerShape(8.dp))
                                    .padding(12.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                EinkText(
                                    "http://crosspoint.local:8080",
                                    fontSize = 20,
                                    fontWeight = TextWeight.Heading,
                                    maxLines = Int.MAX_VALUE,
                                )
                            }
                            if (localAddress.value != null) {
                                EinkText(
                                    "Fallback: http://${localAddress.value}:8080",
                                    fontSize = 13,
                                    secondary = true,
                                    maxLines = Int.MAX_VALUE,
                                )
                            } else {
                                EinkText("Not connected to Wi-Fi", fontSize = 13, secondary = true)
                            }
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            EinkIcon(if (serverRunning.value) "wifi" else "wifi_off", Modifier.size(18.dp))
                            Spacer(Modifier.width(8.dp))
                            // The checks run in order: a hotspot step without an error reports the
                            // hotspot server as running even before serverRunning is set.
                            val status = if (step.value == TransferStep.HOTSPOT && hotspot.value?.error == null) {
                                "Hotspot server running"
                            } else if (serverRunning.value) {
                                "Server running"
                            } else {
                                "Server stopped"
                            }
                            EinkText(status, fontSize = 13, secondary = true)
                        }
                        // The summary appears only after at least one file has arrived; a missing
                        // name is printed as empty text.
                        if (receivedCount.intValue > 0) {
                            EinkText(
                                "Received ${receivedCount.intValue} file(s). Last: ${lastFileName.value ?: ""}",
                                fontSize = 14,
                                fontWeight = TextWeight.Label,
                                maxLines = Int.MAX_VALUE,
                            )
                        }
                        EinkText(
                            "Files are saved to the Books folder and appear in your library automatically.",
                            fontSize = 12,
                            secondary = true,
                            maxLines = Int.MAX_VALUE,
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun WidgetSlot(widgetId: Int, onPickWidget: () -> Unit, modifier: Modifier = Modifier) {
            val context = LocalContext.current
            val colors = EinkTheme.colors
            val metrics = EinkTheme.metrics
            // The host is remembered per context and built on the application context with a fixed
            // host id, so the same id is used on each composition.
            val host = remember(context) { AppWidgetHost(context.applicationContext, 7401) }
            val manager = remember(context) { AppWidgetManager.getInstance(context) }
            // The host is handed to UiAction once per host, and UiAction supplies the effect's
            // disposal result.
            DisposableEffect(host) { UiAction(1, host).invoke(E.L_2(this)) as DisposableEffectResult }
            // An id of zero or below means no widget is bound, so the slot shows a pick button and
            // returns before looking up any widget info.
            if (widgetId <= 0) {
                Box(
                    modifier.fillMaxWidth()
                        .height(metrics.widgetHeight)
                        .border(2.dp, colors.border, RoundedCornerShape(8.dp))
                        .padding(20.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        EinkText("No widget selected", fontSize = 15, secondary = true)
                        Spacer(Modifier.height(10.dp))
                        EinkButton(onPickWidget, content = PickWidgetLabel)
                    }
                }
                return
            }
            // The manager returns null info for an id it cannot resolve, and the slot then shows a
            // fixed message instead of a view.
            val info = manager.getAppWidgetInfo(widgetId)
            if (info == null) {
                Box(
                    modifier.fillMaxWidth().height(metrics.widgetHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    EinkText("Widget unavailable", fontSize = 15, secondary = true)
                }
                return
            }
            // Keying on the widget id makes a different id create a new AndroidView instead of
            // reusing the view built for the previous widget.
            key(widgetId) {
                AndroidView(
                    factory = remember(host, widgetId, info) { WidgetViewFactory(host, widgetId, info) } as (Context) -> android.view.View,
                    modifier = modifier.fillMaxWidth().height(metrics.widgetHeight),
                    // Cut: the widget update lambda, ScreenRender(widgetId, manager, 0), is another kind of app/home/ScreenRender, not in the build yet.
                    // update = remember(manager, widgetId) { ScreenRender(widgetId, manager, 0) },
                )
            }
        }

        @Composable
        @JvmStatic
        fun HotspotQrCard(hotspot: HotspotInfo) {
            val colors = EinkTheme.colors
            val ssid = hotspot.ssid
            val password = hotspot.password
            // Builds the standard Wi-Fi QR payload: nopass for a blank password and WPA otherwise,
            // with both fields escaped. It is rebuilt only when the SSID or password changes.
            val payload = remember(ssid, password) {
                if (password.isBlank()) {
                    "WIFI:T:nopass;S:${ssid.escapeWifiField()};;"
                } else {
                    "WIFI:T:WPA;S:${ssid.escapeWifiField()};P:${password.escapeWifiField()};;"
                }
            }
            // The bitmap is encoded once per payload and reused across recompositions.
            val bitmap = remember(payload) {
                // 240x240 QR code, error correction M with a margin of 2 modules.
                val hints = mapOf(
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                    EncodeHintType.MARGIN to 2,
                )
                val matrix = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 240, 240, hints)
                // 57600 is 240 times 240, one ARGB int per pixel in row-major order.
                val pixels = IntArray(57600)
                for (y in 0 until 240) {
                    for (x in 0 until 240) {
                        // Set modules become opaque black; -1 is opaque white.
                        pixels[y * 240 + x] = if (matrix.get(x, y)) 0xFF000000.toInt() else -1
                    }
                }
                val image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
                image.setPixels(pixels, 0, 240, 0, 0, 240, 240)
                image
            }
            Column(
                Modifier.fillMaxWidth()
                    .border(2.dp, colors.border, RoundedCornerShape(8.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                EinkText("Scan to join hotspot", fontSize = 15, fontWeight = TextWeight.Title)
                // The 240-pixel bitmap is scaled into a 220 dp box.
                Image(bitmap.asImageBitmap(), "Hotspot QR code", Modifier.size(220.dp))
            }
        }

        /**
         * Tests a point in root coordinates against the node's measured bounds, edges included. A
         * detached node or coordinator gives false. With origin (10, 20) and size 100 by 50, the
         * point (110, 70) is inside and (111, 70) is not.
         */
        @JvmStatic
        fun containsPosition(target: NodeTarget, position: Offset): Boolean {
            var inside = false
            if ((target as ModifierNode).node.isAttached) {
                // target must also be a ModifierNode, or the cast above throws; the inner
                // coordinator supplies both the size and the position.
                val coordinator = requireLayoutNode(target).nodes.innerCoordinator as LayoutCoordinator
                if (coordinator.tail.isAttached) {
                    val size = coordinator.measuredSize
                    val origin = coordinator.localToRoot(Offset.Zero)
                    val left = origin.x
                    val top = origin.y
                    val bottom = size.height + top
                    val x = position.x
                    if (left <= x && x <= size.width + left) {
                        val y = position.y
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /**
         * Compares a slice of the array with a list element by element using equals, returning
         * false early when the lengths differ. The caller must keep offset + length within the
         * array.
         */
        @JvmStatic
        fun rangeContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            if (length != other.size) {
                return false
            }
            for (index in 0 until length) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun rangeContentToString(array: Array<Any?>, offset: Int, length: Int, owner: Collection<*>): String {
            // The capacity is only an estimate of three characters per element plus the brackets;
            // the builder grows if more are needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the owning collection itself is printed as a placeholder, so
                // a collection that contains itself does not recurse forever; an array holding a
                // and the owner gives "[a, (this Collection)]".
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun hotspotInfoOf(reservation: WifiManager.LocalOnlyHotspotReservation): HotspotInfo {
            // From Android 11 the SoftApConfiguration is read; earlier versions read the
            // deprecated WifiConfiguration, whose values may come wrapped in quotes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val ssid = reservation.softApConfiguration.ssid ?: ""
                val password = reservation.softApConfiguration.passphrase ?: ""
                return HotspotInfo(ssid, password)
            }
            @Suppress("DEPRECATION")
            val ssid = reservation.wifiConfiguration?.SSID?.trim('"') ?: ""
            @Suppress("DEPRECATION")
            val password = reservation.wifiConfiguration?.preSharedKey?.trim('"') ?: ""
            return HotspotInfo(ssid, password)
        }

        @JvmStatic
        fun bytesRangeEquals(offset: Int, otherOffset: Int, count: Int, a: ByteArray, b: ByteArray): Boolean {
            for (index in 0 until count) {
                if (a[index + offset] != b[index + otherOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values sets the sign bit if either is negative, so one test rejects
            // both. size - offset < byteCount avoids the overflow that offset + byteCount could
            // cause. For size 10 and offset 4, a count of 6 passes and 7 throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // The names the Java callers use for the members above.
        @JvmStatic fun createFailure(exception: Throwable): Any = failureOf(exception)

        @JvmStatic fun throwOnFailure(result: Any?) = throwIfFailure(result)

        @JvmStatic fun toHotspotInfo(reservation: WifiManager.LocalOnlyHotspotReservation): HotspotInfo = hotspotInfoOf(reservation)

        @JvmStatic fun isLocationEnabled2(context: Context): Boolean = context.isLocationEnabledOrFalse()

        @JvmStatic fun jsonObjects(array: JSONArray?): List<JSONObject> = array.toObjectList()

        @JvmStatic fun toBoundsRect(coordinates: LayoutCoordinates): Rect = windowBoundsOf(coordinates)

        /**
         * The composable aliases that follow only forward their arguments; a change to a target's
         * parameters has to be repeated here.
         */
        @Composable @JvmStatic fun ReadingStatsPanel(stats: JSONObject, message: String?) = ReadingStatsContent(stats, message)

        @Composable @JvmStatic fun SectionTitle(title: String) = SectionHeader(title)

        @Composable @JvmStatic fun sectionTitle(title: String) = SectionHeader(title)

        @Composable @JvmStatic fun ReadingBarChart(title: String, labels: List<String>, values: ArrayList<Long>, asDuration: Boolean = false) =
            BarChartSection(title, labels, values, asDuration)

        @Composable @JvmStatic fun readingBarChart(title: String, labels: List<String>, values: ArrayList<Long>, asDuration: Boolean = false) =
            BarChartSection(title, labels, values, asDuration)

        @Composable @JvmStatic fun NetworkDetailRow(label: String, value: String) = InfoRow(label, value)

        @Composable @JvmStatic fun LoadingPlaceholder() = ReadingStatsPlaceholder()

        @Composable @JvmStatic fun HotspotQrCode(hotspot: HotspotInfo) = HotspotQrCard(hotspot)

        @Composable @JvmStatic fun StatsChart(readingDays: Set<LocalDate>) = ReadingCalendar(readingDays)

        @Composable @JvmStatic fun StatCards(onBack: () -> Unit) = ReadingStatsScreen(onBack)

        /**
         * The caller's callbacks return Any?, so each is wrapped in a Unit lambda that discards
         * the result.
         */
        @Composable @JvmStatic fun AppWidgetMenu(app: AppEntry, pinned: Boolean, onTogglePin: () -> Any?, onAppInfo: () -> Any?, onDismiss: () -> Any?) =
            AppActionsDialog(app, pinned, { onTogglePin() }, { onAppInfo() }, { onDismiss() })

        // An icon and its label as one tappable row (the app actions' pin and info rows).
        @Composable @JvmStatic fun ActionRow(icon: String, label: String, onClick: () -> Any?) =
            EinkButton({ onClick() }, Modifier.fillMaxWidth()) {
                // A 24 dp icon and the label sit in one row 12 dp apart, and the whole row is the
                // button's touch target.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) { EinkIcon(icon, Modifier.size(24.dp)); EinkText(label) }
            }
        @Composable @JvmStatic fun WidgetPicker(widgetId: Int, onPickWidget: () -> Unit, modifier: Modifier) = WidgetSlot(widgetId, onPickWidget, modifier)
        // rememberCachedImage as a painter, for Java callers that hand in their composer (ComposeContentLambda).
        @JvmStatic fun rememberAppIcon(path: String?, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.painter.Painter? =
            (components.CachedImages.remember(path, composer) as ImageBitmap?)?.let { androidx.compose.ui.graphics.painter.BitmapPainter(it) }
        // rememberCachedImage as the bitmap PinnedInfoContent's book card hands to BookUiKt.BookCover.
        @JvmStatic fun rememberImage(path: String?, composer: androidx.compose.runtime.Composer): X.f_2? =
            (components.CachedImages.remember(path, composer) as ImageBitmap?)?.let { X.f_2(it.asAndroidBitmap()) }
    }
}
