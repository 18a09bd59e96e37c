/*
 * Draws the reader's status footer: a row of three one-line labels above a thin progress bar. bind
 * must be called to fill it, and it rereads every status setting each time, so it can be called
 * again on any change. bind takes the book percent, page, page count, battery level, charging flag
 * and center title from one SettingItem. It splits clock, battery and page text between the left
 * and right labels and sizes the bar by moving weight between a colored fill view and an empty
 * spacer. It hides the text row, or the whole footer, when nothing would show.
 */
package app.reader

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Date

class ProgressFooterView(context: Context) : LinearLayout(context) {
    private val startText = createTextView(Gravity.START)
    private val centerText = createTextView(Gravity.CENTER)
    private val endText = createTextView(Gravity.END)
    /**
     * The center label has zero width and weight 1, so it takes the space left between the two
     * wrap-content side labels.
     */
    private val topRow = LinearLayout(context).apply {
        setPadding(dpToPx(12F), dpToPx(2F), dpToPx(12F), dpToPx(4F))
        addView(startText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(centerText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F).apply {
            marginStart = dpToPx(8F)
            marginEnd = dpToPx(8F)
        })
        addView(endText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
    private val progressFill = View(context)
    /**
     * The fill's weight and the spacer's weight always add up to 1, so the fill's width is the
     * progress fraction of the row.
     */
    private val barLayout = LinearLayout(context).apply {
        addView(progressFill, LayoutParams(0, LayoutParams.MATCH_PARENT, 0F))
        addView(View(context), LayoutParams(0, LayoutParams.MATCH_PARENT, 1F))
    }

    init {
        orientation = VERTICAL
        addView(topRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Starts at height 0; bind sets the real height.
        addView(barLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0))
    }

    fun bind(settings: ReaderSettings, item: SettingItem, color: Int) {
        val currentTime: String = DateFormat.getTimeFormat(context).format(Date())
        val statusClock: Int = settings.getInt(ReaderSettings.statusClock)
        val statusChapterPages = settings.getBoolean(ReaderSettings.statusChapterPages)
        val statusBookPercent = settings.getBoolean(ReaderSettings.statusBookPercent)
        val percent = item.step
        val pageCount = item.maximum
        val page = item.minimum
        // For example page 3 of 12 at 40% with both options on gives "3/12  40%".
        val readInfoArgList: String? = if (statusChapterPages &&
            statusBookPercent
        ) {
            "" + page + "/" + pageCount + "  " + percent + "%"
        } else if (statusBookPercent) {
            percent.toString() + "%"
        } else if (statusChapterPages) {
            "" + page + "/" + pageCount
        } else {
            null
        }
        // Clock position: 1 shows it at the end, 2 at the start
        endText.text = listOfNotNull(if (statusClock == 1) currentTime else null, readInfoArgList).joinToString("  ")
        val battery = if (settings.getBoolean(ReaderSettings.statusBattery)) item.defaultValue else null
        // Any hideBatteryPercent value other than 0 keeps the icon but drops the number.
        val batteryText: String? = if (battery != null && settings.getInt(ReaderSettings.hideBatteryPercent) == 0) {
            "" + battery + "%"
        } else {
            null
        }
        startText.text = listOfNotNull(batteryText, if (statusClock == 2) currentTime else null).joinToString("  ")
        // Battery level icons: high, medium, low
        val batteryIcon = if (battery != null) {
            // A level of 60 or more picks the first icon, 25 to 59 the second, and below 25 the
            // third; 40 picks the second.
            tintedIcon(if (battery >= 60) 2130968583 else if (battery >= 25) 2130968585 else 2130968584, color)
        } else {
            null
        }
        val charging = item.enabled
        // The battery icon sits before the start text and the charging icon after it.
        startText.setCompoundDrawablesRelative(batteryIcon, null, if (charging) tintedIcon(2130968591, color) else null, null)
        centerText.text = item.title
        for (view in listOf(startText, centerText, endText)) {
            view.setTextColor(color)
        }
        val progressBar = settings.getInt(ReaderSettings.statusProgressBar)
        // Mode 2 hides the bar; otherwise a thickness of 2 gives (2+1)*1.5 = 4.5 dp before
        // conversion to pixels.
        val barHeight = if (progressBar == 2) 0 else dpToPx((settings.getFloat(ReaderSettings.statusProgressThickness) + 1) * 1.5f)
        // Mode 0 follows the book percentage, otherwise the chapter's pages
        val fraction = if (progressBar == 0) {
            percent / 100f
        } else if (pageCount <= 0) {
            0f
        } else {
            page.toFloat() / pageCount
        }
        val coerceInFloat = fraction.coerceIn(0f, 1f)
        progressFill.setBackgroundColor(color)
        (progressFill.layoutParams as LinearLayout.LayoutParams).weight = coerceInFloat
        (barLayout.getChildAt(1).layoutParams as LinearLayout.LayoutParams).weight = 1f - coerceInFloat
        barLayout.layoutParams.height = barHeight
        // Battery and charging icons count as content even when every label is empty.
        val hasContent = startText.text.isNotEmpty() ||
            endText.text.isNotEmpty() ||
            centerText.text.isNotEmpty() ||
            battery != null ||
            charging
        topRow.visibility = if (hasContent) VISIBLE else GONE
        visibility = if (settings.getBoolean(ReaderSettings.statusBar) &&
            (hasContent || barHeight > 0)
        ) {
            VISIBLE
        } else {
            GONE
        }
        // The layout params were changed in place, so a new layout pass is requested to apply the
        // weights and height.
        barLayout.requestLayout()
    }

    /**
     * Truncates toward zero, e.g. 4.5 dp at density 2.0 gives 9 px.
     */
    private fun dpToPx(dp: Float): Int =
        (dp * resources.displayMetrics.density).toInt()

    private fun tintedIcon(resId: Int, color: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.mutate()?.apply {
            setTint(color)
            setBounds(0, 0, dpToPx(14F), dpToPx(14F))
        }

    private fun createTextView(gravity: Int) = TextView(context).apply {
        textSize = 12F
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        this.gravity = gravity or Gravity.CENTER_VERTICAL
        compoundDrawablePadding = dpToPx(4F)
    }
}
