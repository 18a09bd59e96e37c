/*
 * Robolectric test of the book scan. It writes small EPUB archives, a broken archive and a text
 * file under the emulated external storage root and an extra folder in the app's files dir. It
 * then runs BookFileScanner to completion with runBlocking and checks which files came back as
 * books, with their title, author, path and cover. The expected results are that the hidden
 * folder, the non-EPUB file and the unreadable archive yield no books, and that a book without a
 * title falls back to its file name without the extension.
 */
package app.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Book;
import app.opds.BookFileScanner;
import app.opds.KindleLibbyScanner;
import app.opds.SyncClient;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library scan over the storage folders, as HomeViewModel's refresh runs it. */
@RunWith(RobolectricTestRunner.class)
public class BookFileScannerTest {

    @Test
    public void findsTheEpubsUnderTheStorageFoldersWithTheirMetadata() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File root = Environment.getExternalStorageDirectory();
        File extra = new File(app.getFilesDir(), "shelf");
        epub(new File(root, "Books/Fiction/alpha.epub"), "<dc:title>Alpha</dc:title><dc:creator>Ann Author</dc:creator>", true);
        epub(new File(root, "Download/beta.epub"), "", false);
        epub(new File(root, ".hidden/gamma.epub"), "<dc:title>Gamma</dc:title>", false);
        epub(new File(extra, "delta.epub"), "<dc:title>Delta</dc:title>", false);
        // Three bytes that form no ZIP archive: the scan has to skip this file and still return
        // the other books.
        Files.write(new File(root, "Books/broken.epub").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(root, "Books/notes.txt").toPath(), new byte[]{1});

        // The holder wraps the application and a second scanner with its sync client, and only the
        // EPUB results are checked here.
        AppHolder holder = new AppHolder(app, new KindleLibbyScanner(app, new SyncClient(app)));
        // Passing the scanner object as the block runs the whole scan on this thread and yields
        // its list of books, including the extra folder's path.
        List<Book> books = (List<Book>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new BookFileScanner(holder, List.of(extra.getPath()), null));

        List<String> titles = new ArrayList<>();
        for (Book book : books) {
            titles.add(book.title);
        }
        // Sorted because the scan order is not asserted. Natural order puts capitals before lower
        // case, so beta comes after Delta.
        titles.sort(null);
        assertEquals(List.of("Alpha", "Delta", "beta"), titles);
        Book alpha = books.stream().filter(b -> b.title.equals("Alpha")).findFirst().get();
        assertEquals("Ann Author", alpha.author);
        assertEquals(new File(root, "Books/Fiction/alpha.epub").getAbsolutePath(), alpha.filePath);
        // Alpha's manifest marks a cover-image item, so its cover ends up as a file of its own,
        // while beta has no cover item and keeps a null coverPath.
        assertTrue(new File(alpha.coverPath).isFile());
        assertNull(books.stream().filter(b -> b.title.equals("beta")).findFirst().get().coverPath);
    }

    /**
     * Writes a minimal EPUB: the mimetype entry, a container.xml pointing at OEBPS/content.opf,
     * and the package file with the given metadata. With cover set, the manifest also lists
     * images/cover.jpg and the archive holds three bytes at OEBPS/images/cover.jpg.
     */
    private static void epub(File file, String metadata, boolean cover) throws Exception {
        // Creates parent folders such as Books/Fiction, which are not present on the emulated
        // storage.
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/epub+zip".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write(("<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("OEBPS/content.opf"));
            zip.write(("<package xmlns=\"http://www.idpf.org/2007/opf\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<metadata>" + metadata + "</metadata><manifest>"
                    + (cover ? "<item id=\"c\" href=\"images/cover.jpg\" media-type=\"image/jpeg\" properties=\"cover-image\"/>" : "")
                    + "</manifest></package>").getBytes("UTF-8"));
            if (cover) {
                zip.putNextEntry(new ZipEntry("OEBPS/images/cover.jpg"));
                zip.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
            }
        }
    }
}
