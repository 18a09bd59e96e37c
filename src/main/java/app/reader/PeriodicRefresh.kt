/*
 * Loops until its coroutine is cancelled: every 30 seconds it refreshes, rereads the battery and
 * updates the status bar.
 */
package app.reader

import app.opds.SyncClient
import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.delay

internal suspend fun periodicRefresh(activity: ReaderActivity) {

  var ticks = 0
  while (true) {
    delay(30000)
    activity.refresh(false)
    activity.batteryLevel = ReaderActivity.readBatteryLevel(activity)
    activity.updateStatusBar()
    // sync once every ten refreshes
    if (++ticks >= 10) {
      SyncClient.digests.sync(activity.getApplicationContext())
      ticks = 0
    }
  }
}
