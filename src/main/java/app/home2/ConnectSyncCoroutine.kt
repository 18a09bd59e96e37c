package app.home2

import app.opds.SyncClient

/** Disconnects the sync account on the account screen: forgets the account file and its cached stats. */
class ConnectSyncCoroutine(private val repository: SyncClient) {
    operator fun invoke() = repository.logout()
}
