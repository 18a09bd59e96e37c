/*
 * Places or hides the floating selection menu as a Runnable. Mode 0 clears the selection. Any
 * other mode finds the selection's first and last lines in the text layout and converts them into
 * the coordinates of the menu's parent. It then sets the menu's FrameLayout margins so the menu is
 * centred on the selection start and placed above the selection when there is room.
 */
package app.reader

import android.text.Layout
import android.view.View
import android.widget.FrameLayout
import com.garsavia.launcher.reader.ReaderActivity

class SelectionBarUpdater(
    val activity: ReaderActivity,
    val mode: Int,
) : Runnable {
    override fun run() {
        val activity = activity
        when (mode) {
            0 -> {
                val it = activity
                it.clearSelection()
            }
            else -> {
                val tv = activity.textView
                val layout: Layout? = tv.layout
                if (activity.textView.hasSelection() && layout != null) {
                    val start = activity.textView.selectionStart
                    val end = activity.textView.selectionEnd
                    // selectionStart and selectionEnd come in either order depending on drag
                    // direction, so min and max put them in order.
                    val minOffset = Math.min(start, end)
                    val maxOffset = Math.max(activity.textView.selectionStart, activity.textView.selectionEnd)

                    // text position relative to the bar's parent
                    val tvPos = IntArray(2)
                    activity.textView.getLocationInWindow(tvPos)
                    val parentPos = IntArray(2)
                    (activity.selectionMenu.parent as View).getLocationInWindow(parentPos)

                    // The window-position difference plus padding gives the layout origin inside
                    // the parent: a view at window x 40, a parent at 0 and padding 16 give tvLeft
                    // 56.
                    val tvLeft = tvPos[0] - parentPos[0] + activity.textView.totalPaddingLeft
                    val tvTop = tvPos[1] - parentPos[1] + activity.textView.totalPaddingTop

                    val firstLine = layout.getLineForOffset(minOffset)
                    val lastLine = layout.getLineForOffset(maxOffset)
                    val selTop = layout.getLineTop(firstLine) + tvTop
                    val selBottom = layout.getLineBottom(lastLine) + tvTop

                    activity.selectionMenu.visibility = View.VISIBLE
                    // Passing 0 for both specs means UNSPECIFIED, which yields the menu's natural
                    // size. The menu is made visible first.
                    activity.selectionMenu.measure(0, 0)
                    val menuHeight = activity.selectionMenu.measuredHeight
                    val menuWidth = activity.selectionMenu.measuredWidth

                    val startX = tvLeft + layout.getPrimaryHorizontal(minOffset).toInt()

                    val parent = activity.selectionMenu.parent as View
                    val maxX = parent.width
                    val params = activity.selectionMenu.layoutParams as FrameLayout.LayoutParams
                    // center on the selection start, kept inside the parent's edges
                    val idealLeft = startX - menuWidth / 2
                    val minLeft = activity.dpToPx(8)
                    val maxLeft = maxX - menuWidth - activity.dpToPx(8)
                    // When the parent is narrower than the menu plus the margins, maxLeft drops
                    // below minLeft. Raising the upper bound to 8dp keeps coerceIn valid, so the
                    // menu pins left. Example with 8dp at 20px, a 300px parent and a 320px menu:
                    // maxLeft is -40, which becomes 20.
                    val upperBound = if (maxLeft < activity.dpToPx(8)) activity.dpToPx(8) else maxLeft
                    params.leftMargin = idealLeft.coerceIn(minLeft, upperBound)
                    // above the selection if there is room, otherwise below it
                    val aboveTop = selTop - menuHeight
                    // This needs an 8dp gap plus an 8dp top margin. Example with 8dp at 20px:
                    // selTop 100 and menuHeight 60 give aboveTop 40, and 40 minus 20 is not
                    // greater than 20, so the menu goes below.
                    val fitsAbove = aboveTop - activity.dpToPx(8) > activity.dpToPx(8)
                    params.topMargin = if (fitsAbove) aboveTop - activity.dpToPx(8) else selBottom + activity.dpToPx(28)

                    activity.selectionMenu.layoutParams = params
                    activity.selectionMenu.bringToFront()
                } else {
                    // The menu is hidden when there is no selection or when the text has no layout
                    // yet.
                    activity.selectionMenu.visibility = View.GONE
                }
            }
        }
    }
}
