/*
 * Turns one page forward every 60000/speed milliseconds until the activity reports finished.
 */
package app.reader

import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.delay

suspend fun autoPageTurn(activity: ReaderActivity, speed: Int) {
    while (!activity.finished) {
        delay(60_000L / speed)
        activity.turnPage(1)
    }
}
