/*
 * Scans a fixed set of shared-storage folders plus caller-supplied folders for book files, and
 * turns each file into a Book with a cover path. f makes a copy of the scanner and stores its
 * argument in L$0, and k runs r on that copy. r reads L$0 as the CoroutineScope. The roots are
 * deduplicated by absolute path and filtered to those that exist and are readable.
 * AppHolder.scanDirectory then walks them into shared collections before metadata is read for each
 * file.
 */
package app.opds;

import android.os.Environment;
import app.books.AppHolder;
import app.catalog.Book;
import app.sorting.EntryComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class BookFileScanner extends c2.i_2 implements j2.e_2 {
    /**
     * These folder paths are added after the built-in roots, so they never go through the
     * seenPaths dedup.
     */
    public final List<String> $extraFolders;
    public Object L$0;
    public final AppHolder this$0;

    public BookFileScanner(AppHolder appHolder, List list, a2.d_2 continuation) {
        super(2, continuation);
        this.this$0 = appHolder;
        this.$extraFolders = list;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        BookFileScanner bookFileScanner = new BookFileScanner(this.this$0, this.$extraFolders, continuation);
        bookFileScanner.L$0 = obj;
        return bookFileScanner;
    }

    public final Object k(Object obj, Object continuation) {
        return ((BookFileScanner) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        this.this$0.getClass();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        // The public Download and Documents directories can resolve to the same absolute paths as
        // the Download and Documents entries above. externalStorageDirectory itself comes last.
        List listOf = X1.l_2.g0(new File[]{
                new File(externalStorageDirectory, "Books"),
                new File(externalStorageDirectory, "Download"),
                new File(externalStorageDirectory, "Downloads"),
                new File(externalStorageDirectory, "Documents"),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                new File(externalStorageDirectory, "KOReader"),
                externalStorageDirectory
        });

        Set seenPaths = new HashSet();
        List arrayList = new ArrayList();
        // Keeps the first File for each absolute path. For example, a second entry that points at
        // the same Download folder is skipped.
        for (Object obj2 : listOf) {
            if (seenPaths.add(((File) obj2).getAbsolutePath())) {
                arrayList.add(obj2);
            }
        }

        List arrayList2 = new ArrayList(X1.p_2.u0((Iterable) this.$extraFolders, 10));
        for (String file : (Iterable<String>) this.$extraFolders) {
            arrayList2.add(new File(file));
        }
        List plusList = X1.n_2.M0(arrayList, arrayList2);

        List arrayList3 = new ArrayList();
        for (Object obj3 : plusList) {
            File file2 = (File) obj3;
            // Missing or unreadable roots are dropped here, so scanDirectory only gets folders
            // that existed and could be read at this moment.
            if (file2.exists() && file2.canRead()) {
                arrayList3.add(obj3);
            }
        }

        Set hashSet = new HashSet();
        List arrayList4 = new ArrayList();
        Map hashMap = new HashMap();
        // hashSet and hashMap are shared across all roots, so whatever one root's scan records is
        // visible while the next root is scanned. Every found file ends up in arrayList4.
        for (File file3 : (List<File>) arrayList3) {
            this.this$0.getClass();
            AppHolder.scanDirectory(file3, arrayList4, hashSet, hashMap, 4);
        }

        Iterable sortedWith = X1.n_2.P0(arrayList4, new EntryComparator(3));
        List arrayList5 = new ArrayList();
        for (File file4 : (Iterable<File>) sortedWith) {
            u2.x_2.g(coroutineScope.getCoroutineContext());
            Object createFailure;
            try {
                Book readBookMetadata = AppHolder.readBookMetadata(this.this$0, file4);
                String str = readBookMetadata.coverPath;
                // When the metadata has no cover path, settings.getLocalBookPath supplies one.
                if (str == null) {
                    SyncClient settings = (SyncClient) this.this$0.settings;
                    str = settings.getLocalBookPath(readBookMetadata);
                }
                createFailure = Book.withCoverPath(readBookMetadata, str);
            } catch (Throwable th) {
                createFailure = a.a_2.C(th);
            }
            // A Result.Failure value becomes null and null books are not added, so one unreadable
            // file does not stop the others.
            if (createFailure instanceof kotlin.Result.Failure) {
                createFailure = null;
            }
            Object obj4 = createFailure;
            Book book = (Book) obj4;
            if (book != null) {
                arrayList5.add(book);
            }
        }
        return arrayList5;
    }
}
