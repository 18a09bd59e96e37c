/*
 * Saves a book's reading position through SyncClient and then runs a sync. r builds a SyncClient
 * from the captured context and proceeds only if k2.h_2.a(getAccountKey(), $bookId) passes. It
 * looks up the document id for the book and stores the title, author, file name, percentage,
 * device and timestamp with saveProgress. It then calls syncProgress.
 */
package app.opds;

import android.content.Context;
import app.catalog.Book;

import java.io.File;

public final class SaveBookProgress extends c2.i_2 implements j2.e_2 {
    public final String $bookId;
    public final Book $bookInfo;
    public final Context $context10;
    public final String $device;
    public final int $currentPage;
    public final double $percentage;
    public final int $totalPages;
    public final long $timestamp;
    public Object L$0;

    /**
     * The arguments are kept as fields so that f can build a copy with the same values plus its
     * argument in L$0.
     */
    public SaveBookProgress(Context context, String str, Book book, int i, int i2, double d, String str2, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context10 = context;
        this.$bookId = str;
        this.$bookInfo = book;
        this.$currentPage = i;
        this.$totalPages = i2;
        this.$percentage = d;
        this.$device = str2;
        this.$timestamp = j;
    }

    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        String str = this.$device;
        long j = this.$timestamp;
        SaveBookProgress saveBookProgress = new SaveBookProgress(this.$context10, this.$bookId, this.$bookInfo, this.$currentPage, this.$totalPages, this.$percentage, str, j, continuation);
        saveBookProgress.L$0 = obj;
        return saveBookProgress;
    }

    public final Object k(Object obj, Object continuation) {
        return ((SaveBookProgress) f((kotlin.coroutines.Continuation) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        Context context = this.$context10;
        String str = this.$bookId;
        Book book = this.$bookInfo;
        double d = this.$percentage;
        String str2 = this.$device;
        long j = this.$timestamp;
        try {
            Object map = SyncClient.cachedAccount;
            k2.h_2.b(context);
            SyncClient syncClient = new SyncClient(context);
            if (k2.h_2.a(syncClient.getAccountKey(), str)) {
                String documentId = syncClient.getDocumentId(book);
                if (k2.h_2.a(syncClient.getAccountKey(), str)) {
                    String str3 = book.title;
                    String str4 = book.author;
                    String str5 = book.filePath;
                    // Only the last path segment of filePath is sent; for example,
                    // /sdcard/Books/novel.epub becomes novel.epub.
                    String name = new File(str5).getName();
                    k2.h_2.d(name, "getName(...)");
                    syncClient.saveProgress(documentId, str3, str4, name, d, str2, j);
                    syncClient.syncProgress();
                }
            }
        } catch (Throwable th2) {
            a.a_2.C(th2);
        }
        return W1.o_2.a;
    }
}
