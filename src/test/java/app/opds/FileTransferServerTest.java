/*
 * Runs the transfer server on a real socket and talks to it over HTTP. start() launches the server
 * on a plain coroutine scope, waits until it has bound port 8080, and records each file name the
 * server reports through its callback; stop() tears it down. The tests upload, list and download a
 * book, check that a download path leaving the Books folder gets 404, and install StarDict
 * dictionaries from a zip and from a gzipped tar.
 */
package app.opds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi transfer server as the transfer screen runs it: ServerLoop on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferServerTest {
    private final List<String> received = new ArrayList<>();
    private FileTransferServer server;

    @Before
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        server = new FileTransferServer(context, name -> {
            // The Kotlin callback arrives as an untyped function, so the name is cast and Unit is
            // returned.
            received.add((String) name);
            return Unit.INSTANCE;
        });
        server.startServer(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // ServerLoop sets serverSocket once port 8080 is bound, or clears running when it is taken.
        for (int i = 0; i < 200 && server.running && server.serverSocket == null; i++) {
            // The loop waits at most 200 × 25 ms, 5 s in all, and ends early once the socket is
            // set or running is cleared.
            Thread.sleep(25);
        }
        assertNotNull("port 8080 is taken", server.serverSocket);
    }

    @After
    public void stop() throws Exception {
        // Also closes the socket and cancels the server's job, so port 8080 is free for the next
        // test's start().
        server.stopServer();
        if (server.serverSocket != null) {
            server.serverSocket.close();
        }
        server.serverJob.cancel(null);
    }

    @Test
    public void receivesListsAndSendsBackABook() throws Exception {
        byte[] epub = epub();
        // The name travels percent-encoded; the server saves it decoded, as Books/My Book.epub.
        HttpURLConnection upload = open("/upload?to=books&name=" + "My%20Book.epub");
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        try (OutputStream out = upload.getOutputStream()) {
            out.write(epub);
        }
        assertEquals(200, upload.getResponseCode());
        File saved = new File(Environment.getExternalStorageDirectory(), "Books/My Book.epub");
        assertArrayEquals(epub, Files.readAllBytes(saved.toPath()));
        // The name only reaches the received list once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("My Book.epub"), received);

        String listing = new String(read(open("/files?to=books")), "UTF-8");
        // The listing must contain the exact JSON object for the book: its size in bytes, and a
        // form-encoded download path in which %2F is a slash and + is a space.
        assertTrue(listing, listing.contains("{\"name\":\"My Book.epub\",\"size\":" + epub.length
                + ",\"isDirectory\":false,\"isEpub\":true,\"downloadUrl\":\"/download?path=%2FBooks%2FMy+Book.epub\"}"));

        assertArrayEquals(epub, read(open("/download?path=%2FBooks%2FMy+Book.epub")));
    }

    @Test
    public void refusesDownloadsOutsideTheBooksFolder() throws Exception {
        File secret = new File(Environment.getExternalStorageDirectory(), "secret.txt");
        Files.write(secret.toPath(), new byte[]{1});
        // The path decodes to /Books/../secret.txt, which resolves outside Books. The server must
        // answer 404 even though the file exists.
        assertEquals(404, open("/download?path=%2FBooks%2F..%2Fsecret.txt").getResponseCode());
    }

    @Test
    public void installsStarDictArchivesIntoTheDictionariesFolder() throws Exception {
        // Both archives hold the same four entries. Only the three StarDict files must end up
        // installed, flattened out of dict/, with README.txt left out.
        String[] names = {"dict/words.ifo", "dict/words.idx", "dict/words.dict.dz", "README.txt"};
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream tarBytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(tarBytes)) {
            for (String name : names) {
                // Writes a minimal tar entry by hand. The 512-byte header holds the name at offset
                // 0, the size as 11 octal digits at 124, and type '0' (regular file) at 156; the
                // data follows, zero-padded to one block. For dict/words.ifo the size 14 becomes
                // 00000000016.
                byte[] header = new byte[512];
                byte[] data = name.getBytes("UTF-8");
                System.arraycopy(data, 0, header, 0, data.length);
                byte[] size = String.format("%011o", data.length).getBytes("UTF-8");
                System.arraycopy(size, 0, header, 124, size.length);
                header[156] = '0';
                gzip.write(header);
                gzip.write(Arrays.copyOf(data, 512));
            }
            // Two zero blocks mark the end of the tar archive.
            gzip.write(new byte[1024]);
        }
        Context context = ApplicationProvider.getApplicationContext();
        for (String archive : new String[]{"words.zip", "more.tar.gz"}) {
            HttpURLConnection upload = open("/upload?to=dictionaries&name=" + archive);
            upload.setRequestMethod("POST");
            upload.setDoOutput(true);
            try (OutputStream out = upload.getOutputStream()) {
                out.write((archive.endsWith(".zip") ? zipBytes : tarBytes).toByteArray());
            }
            assertEquals(200, upload.getResponseCode());
            // Each archive installs into a folder named after the part before its first dot:
            // words.zip into dictionaries/words, and more.tar.gz into dictionaries/more.
            String[] files = new File(context.getFilesDir(), "dictionaries/" + archive.substring(0, archive.indexOf('.'))).list();
            // The order of list() is unspecified, so the names are sorted before comparing.
            Arrays.sort(files);
            assertEquals(archive, List.of("words.dict.dz", "words.idx", "words.ifo"), Arrays.asList(files));
        }
    }

    private static HttpURLConnection open(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        // The timeouts make a stuck server fail the test instead of hanging it.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws Exception {
        // Asserts 200 before reading, so an error status fails as a clear mismatch.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static byte[] epub() throws Exception {
        // Builds the smallest zip the server lists as an EPUB: a mimetype entry plus
        // META-INF/container.xml.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/epub+zip".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write("<container/>".getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }
}
