package app.home2

class LoadAccountJob(private val viewModel: HomeViewModel, private val id: String) {
    suspend operator fun invoke() {
        // Removes the server with this id, and the servers flow then updates.
        viewModel.serverStore.removeServer(id)
    }
}
