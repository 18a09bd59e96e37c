/*
 * Resolves the sync document id for the activity's bookId: k builds a fresh instance through f,
 * which copies the activity and EpubBook over with the new continuation, then runs r. r describes
 * the book as a Book from bookId and the entry's title, author and file modification time, and
 * returns what getDocumentId gives for it.
 */
package app.reader;

import app.catalog.Book;

import com.garsavia.launcher.reader.ReaderActivity;

public final class BookRecordLoader extends c2.i_2 implements j2.e_2 {

    public final ReaderActivity activity;

    public final EpubBook entry;

    public BookRecordLoader(ReaderActivity readerActivity, EpubBook bookContent,
                            a2.d_2 continuation) {
        super(2, continuation);
        this.activity = readerActivity;
        this.entry = bookContent;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new BookRecordLoader(this.activity, this.entry,
                continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((BookRecordLoader)f((a2.d_2)obj2, (kotlinx.coroutines.CoroutineScope)obj))
                .r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        return this.activity.getSyncManager().getDocumentId(new Book(
                this.activity.bookId, entry.title,
                entry.author, null,
                entry.file.lastModified()));
    }
}
