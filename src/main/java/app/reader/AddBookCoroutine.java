/*
 * Runs as a coroutine body that builds a Book record from the reader activity's book id and the
 * EpubBook's title, author and file modification time. It passes that record to the activity's
 * SyncClient resolveBook, then passes the result with the activity's clippings store to
 * syncClippings. invoke makes a fresh instance through f and runs r once with Unit. r catches any
 * Throwable, so a failed sync becomes the returned outcome instead of escaping.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import app.catalog.Book;
import app.opds.SyncClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AddBookCoroutine extends c2.i_2 implements Function2 {
    public final ReaderActivity activity;
    public final EpubBook book;
    /**
     * Set only on copies made by f; the constructor leaves it null.
     */
    public Object scope;

    public AddBookCoroutine(ReaderActivity activity, EpubBook book, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.book = book;
    }

    @Override
    public final Continuation f(Continuation continuation, Object scope) {
        AddBookCoroutine coroutine = new AddBookCoroutine(this.activity, this.book, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        return ((AddBookCoroutine) f((Continuation) continuationArg, coroutineScope)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        a.a_2.R(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ReaderActivity readerActivity = this.activity;
        EpubBook epubBook = this.book;
        Object outcome;
        // A null title or author makes checkNotNullExpressionValue throw inside this try, so that
        // case ends in the catch just like a failed sync.
        try {
            int[] orientationValues = ReaderActivity.orientationValues;
            SyncClient syncManager = readerActivity.getSyncManager();
            SyncClient syncManager2 = readerActivity.getSyncManager();
            String bookId = readerActivity.bookId;
            String title = epubBook.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            String author = epubBook.author;
            Intrinsics.checkNotNullExpressionValue(author, "author");
            // File.lastModified returns 0 when the file is missing or unreadable, and that 0 goes
            // into the Book unchanged.
            long lastModified = epubBook.file.lastModified();
            syncManager.syncClippings(syncManager2.resolveBook(new Book(bookId, title, author, null, lastModified)), readerActivity.getClippingsStore());
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = a.a_2.C(th);
        }
        // Success and caught failure both pass through this same call before r returns.
        a.a_2.R(outcome);
        return outcome;
    }
}
