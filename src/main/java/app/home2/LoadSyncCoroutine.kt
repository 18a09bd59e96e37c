package app.home2

import app.opds.SyncClient
import org.json.JSONObject

/** Fetches the account's reading activity (books, estimated pages, reading days) for the account screen. */
class LoadSyncCoroutine(private val repository: SyncClient) {
    operator fun invoke(): JSONObject = repository.readingStats()
}
