package app.home2

/** Settings "Disconnect": forgets the sync account and its cached stats; downloaded covers stay. */
class FlushSyncCoroutine(private val viewModel: HomeViewModel) {
    operator fun invoke() = viewModel.kindleScanner.settings.logout()
}
