/*
 * Resolves one OPDS acquisition link into one of three outcomes: a saved book file, a publication
 * entry read from a JSON answer, or an address handed back for the caller to open. It requests the
 * href through the store's serverFiles.fetch and chooses the outcome from the response's content
 * type. A book is streamed into a hidden .part file in the Books folder on external storage, with
 * a 512 MB cap and progress sent to progressListener. The file is then checked against its format
 * and renamed to a free name built from author and title. The body reads result as its
 * CoroutineScope, so it must run on a copy made by create; once the connection is open it is
 * disconnected on every exit path.
 */
package app.opds;

import android.os.Environment;

import kotlin.coroutines.Continuation;
import app.catalog.EntryType;
import app.catalog.OpdsEntry;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;
import kotlin.jvm.functions.Function2;
import s2.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public final class BookDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back, so it is set only on
     * the copies create builds.
     */
    public Object result;
    public final OpdsLink link;
    public final ServerStore service;
    public final OpdsServer source;
    public final OpdsEntry publication;
    /**
     * Receives boxed Long values (bytes written so far, declared length). The length is -1 when
     * the server sent none.
     */
    public final Function2 progressListener;

    public BookDownloadJob(OpdsLink opdsLink, ServerStore serverStore, OpdsServer opdsServer, OpdsEntry opdsEntry, Function2 multiActionCallback, Continuation continuation) {
        super(2, continuation);
        this.link = opdsLink;
        this.service = serverStore;
        this.source = opdsServer;
        this.publication = opdsEntry;
        this.progressListener = multiActionCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function2 multiActionCallback = this.progressListener;
        OpdsLink opdsLink = this.link;
        OpdsServer opdsServer = this.source;
        BookDownloadJob bookDownloadJob = new BookDownloadJob(opdsLink, this.service, opdsServer, this.publication, multiActionCallback, continuation);
        bookDownloadJob.result = obj;
        return bookDownloadJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on its own fresh copy, so concurrent invocations never share result.
        return ((BookDownloadJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            OpdsEntry entry = this.publication;
            CoroutineScope scope = (CoroutineScope) this.result;
            OpdsLink opdsLink = this.link;
            String mediaType = opdsLink.mediaType;
            // This test uses only the link's declared media type, so when it passes no request is
            // made and the Acquisition just carries the href.
            if (s2.j_2.O(mediaType, "html", false)) {
                return new Acquisition(null, null, opdsLink.href, null, 11);
            }
            // Types listed without a q weight rank 1.0, ahead of Atom at 0.9, generic XML at 0.8
            // and any other type at 0.5.
            HttpURLConnection connection = this.service.serverFiles.fetch(this.source, opdsLink.href,
                    "application/epub+zip, application/vnd.readium.lcp.license.v1.0+json, application/opds+json, application/opds-publication+json, application/atom+xml;q=0.9, application/xml;q=0.8, */*;q=0.5");
            try {
                String contentType = connection.getContentType();
                // An empty string stands in for a missing header so the string handling below
                // never sees null.
                if (contentType == null) {
                    contentType = "";
                }
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language, which
                // matters because the switch below compares exact lowercase strings.
                String type = s2.j_2.t0(s2.j_2.p0(contentType, ';', contentType)).toString().toLowerCase(locale);
                if (s2.j_2.Z(type)) {
                    type = mediaType;
                }
                if (s2.j_2.O(type, "html", false)) {
                    // getURL() returns the address the response actually came from, which differs
                    // from href when redirects were followed.
                    return new Acquisition(null, null, connection.getURL().toString(), null, 11);
                }
                // A JSON answer (other than an LCP license) describes the publication instead of being the book
                if (s2.j_2.O(type, "json", false) && !type.equals("application/vnd.readium.lcp.license.v1.0+json")) {
                    InputStream inputStream = connection.getInputStream();
                    byte[] bytes;
                    try {
                        List<?> sharedList = CatalogAuth.SHARED_LIST;
                        // The JSON body is read with a cap of 2097152 bytes (2 × 1024 × 1024).
                        bytes = OpdsCatalogParser.readLimited(inputStream, 2097152);
                    } catch (Throwable th) {
                        H2.g_2.A(inputStream, th);
                        throw th;
                    }
                    H2.g_2.A(inputStream, null);
                    JSONObject json = OpdsCatalogParser.parseJsonSafely(new String(bytes, Charsets.a));
                    OpdsEntry opdsEntry = null;
                    // Only a body with a "metadata" key is parsed as a feed, and the first entry
                    // of type BOOK is taken.
                    if (json.has("metadata")) {
                        String feedUrl = connection.getURL().toString();
                        for (Object next : OpdsCatalogParser.parseJsonFeed(json, feedUrl).entries) {
                            if (((OpdsEntry) next).type == EntryType.BOOK) {
                                opdsEntry = (OpdsEntry) next;
                                break;
                            }
                        }
                    }
                    if (opdsEntry == null) {
                        String detail = json.optString("detail");
                        // The server's own "detail" text becomes the error when it has one;
                        // otherwise a fixed hint about loans is used.
                        String message = (s2.j_2.Z(detail) ? "Catalog returned no publication. Check your shelf for this loan." : detail).toString();
                        throw new IllegalStateException(message);
                    }
                    return new Acquisition(null, opdsEntry, null, null, 13);
                }
                String extension;
                // Only the cases below lead to a saved file; any other response type is returned
                // as an address instead.
                switch (type) {
                    case "application/epub+zip":
                        extension = "epub";
                        break;
                    case "application/pdf":
                        extension = "pdf";
                        break;
                    case "application/vnd.readium.lcp.license.v1.0+json":
                        extension = "lcpl";
                        break;
                    case "application/zip":
                    case "":
                    case "application/octet-stream":
                        // Generic archives count as EPUB only when the link or its path says so
                        if (!"application/epub+zip".equals(mediaType)) {
                            // URL.getPath() leaves out the query, so ".../book.epub?token=1" is
                            // tested as ".../book.epub"; when the check fails the response is
                            // returned as an address and nothing is saved.
                            String path = new URL(opdsLink.href).getPath();
                            if (!s2.q_2.G(path, ".epub", true)) {
                                return new Acquisition(null, null, connection.getURL().toString(), null, 11);
                            }
                        }
                        extension = "epub";
                        break;
                    default:
                        return new Acquisition(null, null, connection.getURL().toString(), null, 11);
                }
                File booksDir = new File(Environment.getExternalStorageDirectory(), "Books");
                // The result of mkdirs is not checked; if the folder is still missing,
                // createTempFile throws an IOException.
                booksDir.mkdirs();
                // The ".part" temp file sits next to its final location, so the later rename stays
                // on the same storage.
                File tempFile = File.createTempFile(".opds-", ".part", booksDir);
                try {
                    long contentLength = connection.getContentLengthLong();
                    // 536870912 is 512 × 1024 × 1024. An unknown length (-1) passes this check, so
                    // the loop below counts the bytes as well.
                    if (contentLength > 536870912L) {
                        throw new IllegalArgumentException("Book exceeds the 512 MB download limit");
                    }
                    InputStream inputStream = connection.getInputStream();
                    Function2 progress = this.progressListener;
                    try {
                        FileOutputStream outputStream = new FileOutputStream(tempFile);
                        try {
                            byte[] buffer = new byte[16384];
                            long total = 0L;
                            int lastStep = -1;
                            while (true) {
                                u2.x_2.g(scope.getCoroutineContext());
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                total += (long) read;
                                if (total > 536870912L) {
                                    throw new IllegalArgumentException("Book exceeds the 512 MB download limit");
                                }
                                outputStream.write(buffer, 0, read);
                                // Percent when the length is known, otherwise whole megabytes
                                long step;
                                if (contentLength > 0L) {
                                    // For example, with a declared length of 2,000,000 and
                                    // 1,000,000 bytes read, step is 50; with no length and
                                    // 3,500,000 bytes read, step is 3.
                                    step = 100 * total / contentLength;
                                } else {
                                    step = total / 1048576;
                                }
                                int currentStep = (int) step;
                                u2.x_2.g(scope.getCoroutineContext());
                                // The listener fires only when the step changes, which is about
                                // once per percent or once per megabyte instead of once per 16 KB
                                // read.
                                if (currentStep != lastStep) {
                                    progress.invoke(new Long(total), new Long(contentLength));
                                    lastStep = currentStep;
                                }
                            }
                            // An empty body fails, and so does a count that differs from a
                            // declared length: a declared 1000 with 900 received throws.
                            if (total <= 0L || contentLength >= 0L && total != contentLength) {
                                throw new IllegalStateException("Incomplete book download");
                            }
                        } catch (Throwable th) {
                            H2.g_2.A(outputStream, th);
                            throw th;
                        }
                        H2.g_2.A(outputStream, null);
                    } catch (Throwable th) {
                        H2.g_2.A(inputStream, th);
                        throw th;
                    }
                    H2.g_2.A(inputStream, null);
                    if (extension.equals("epub")) {
                        // ZipFile throws if the file is not a zip archive at all; an archive
                        // without META-INF/container.xml is rejected.
                        ZipFile zipFile = new ZipFile(tempFile);
                        try {
                            if (zipFile.getEntry("META-INF/container.xml") == null) {
                                throw new IllegalStateException("The download is not an EPUB");
                            }
                        } catch (Throwable th) {
                            H2.g_2.A(zipFile, th);
                            throw th;
                        }
                        H2.g_2.A(zipFile, null);
                    }
                    if (extension.equals("lcpl")) {
                        FileInputStream fileInputStream = new FileInputStream(tempFile);
                        JSONObject license;
                        try {
                            List<?> sharedList = CatalogAuth.SHARED_LIST;
                            byte[] bytes = OpdsCatalogParser.readLimited(fileInputStream, 2097152);
                            license = OpdsCatalogParser.parseJsonSafely(new String(bytes, Charsets.a));
                        } catch (Throwable th) {
                            H2.g_2.A(fileInputStream, th);
                            throw th;
                        }
                        H2.g_2.A(fileInputStream, null);
                        // A license file must be a JSON object with "id", "encryption" and "links"
                        // keys to be kept.
                        if (!license.has("id") || !license.has("encryption") || !license.has("links")) {
                            throw new IllegalStateException("Invalid LCP license");
                        }
                    }
                    if (extension.equals("pdf")) {
                        FileInputStream fileInputStream = new FileInputStream(tempFile);
                        try {
                            byte[] header = new byte[5];
                            fileInputStream.read(header);
                            // The first five bytes must spell the "%PDF-" signature.
                            if (!new String(header, Charsets.a).equals("%PDF-")) {
                                throw new IllegalStateException("Invalid PDF");
                            }
                        } catch (Throwable th) {
                            H2.g_2.A(fileInputStream, th);
                            throw th;
                        }
                        H2.g_2.A(fileInputStream, null);
                    }
                    u2.x_2.g(scope.getCoroutineContext());
                    // The base name is "Author - Title", or just the title when the author check
                    // fails.
                    String baseName = ServerStore.sanitizeFileName(this.service, (s2.j_2.Z(entry.author) ? "" : entry.author + " - ") + entry.title);
                    String fileName = baseName + "." + extension;
                    File destination = new File(booksDir, fileName);
                    // Number the name until a free file is found
                    int copy = 1;
                    // createNewFile reserves a name atomically: if "Ann - Tales.epub" exists, "Ann
                    // - Tales (1).epub" is tried next, then "(2)", and so on.
                    while (!destination.createNewFile()) {
                        destination = new File(booksDir, baseName + " (" + copy + ")." + extension);
                        copy++;
                    }
                    try {
                        // The temp file replaces the empty placeholder that was just reserved; if
                        // the rename fails the placeholder is deleted so no empty book is left
                        // behind.
                        if (!tempFile.renameTo(destination)) {
                            throw new IllegalStateException("Could not save book");
                        }
                    } catch (Exception e) {
                        destination.delete();
                        throw e;
                    }
                    // Archives accepted through the generic zip cases are reported with the EPUB
                    // type rather than the type the server sent.
                    String savedType = extension.equals("epub") ? "application/epub+zip" : type;
                    return new Acquisition(destination, null, null, savedType, 6);
                } finally {
                    // After a successful rename the temp path no longer exists, so this delete
                    // only removes partial or rejected downloads.
                    tempFile.delete();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException are rethrown unwrapped, even though
            // invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
