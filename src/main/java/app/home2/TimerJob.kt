package app.home2

import kotlinx.coroutines.delay

/**
 * Waits delayMs, then reloads the external reading card (Kindle files settle before they are
 * read again).
 */
class TimerJob(private val delayMs: Long, private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        delay(delayMs)
        viewModel.loadRecentBooks()
    }
}
