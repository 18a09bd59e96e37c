package app.home2

import app.catalog.Book

/**
 * Finds a cover for a local book through the sync server: a cover saved earlier for this file is
 * reused; otherwise the book is matched in (or added to) the synced library and its cover fetched.
 */
class BookSyncCoroutine(private val viewModel: HomeViewModel, private val book: Book) {
    operator fun invoke(): Book {
        val client = viewModel.kindleScanner.settings
        client.getLocalBookPath(book)?.let { return Book.withCoverPath(book, it) }
        val cover = client.findOrCreateBook(book.title, book.author)?.coverPath ?: return book
        client.getLocalFile(book).writeText(cover)
        return Book.withCoverPath(book, cover)
    }
}
