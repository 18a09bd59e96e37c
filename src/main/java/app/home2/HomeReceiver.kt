package app.home2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The view model's dynamic receivers: kind 1 (time, battery, connectivity) refreshes the header,
 * kind 0 (package changes) reloads the app lists.
 */
class HomeReceiver(private val kind: Int, private val viewModel: HomeViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 1) viewModel.updateStatus() else viewModel.loadBooks()
    }
}
