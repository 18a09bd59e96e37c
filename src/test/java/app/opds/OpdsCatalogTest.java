/*
 * Tests the OPDS catalog client against OpdsStub, a local HTTP catalog serving the EPUBs that
 * setUp writes into a temporary folder. Every suspend call runs through run(), which blocks on
 * runBlocking. Jobs such as FeedFetchJob, BookDownloadJob and CoverDownloadJob are passed to it
 * directly, while store methods are wrapped in lambdas that forward the continuation. The tests
 * cover Atom and OPDS 2 feeds, detail lookup, OpenSearch, downloads and their file naming, server
 * storage in ServerStore, and sign-in through CatalogAuth: basic credentials, browser callbacks,
 * and password and implicit grants whose tokens expire.
 */
package app.opds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import app.catalog.EntryType;
import app.catalog.OpdsEntry;
import app.catalog.OpdsFeed;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpdsCatalogTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Fixed bytes served as Emma's cover; the cover download must reproduce them byte for byte.
     */
    private static final byte[] COVER = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
    /**
     * Created anew for each test on the Robolectric application; its serverFiles field does the
     * fetching and acts as the CatalogAuth.
     */
    private ServerStore store;
    private File books;

    @Before
    public void setUp() throws Exception {
        store = new ServerStore(RuntimeEnvironment.getApplication());
        books = folder.newFolder("catalog");
        // Only Emma gets a cover. Feed entries come in file-name order, so emma is listed before
        // moby.
        OpdsStub.epub(books, "emma.epub", "Emma", "Jane Austen", COVER);
        OpdsStub.epub(books, "moby.epub", "Moby Dick", "Herman Melville", null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2 job) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
    }

    private static OpdsLink acquisition(OpdsEntry entry) {
        // Returns the first link that has an acquisition type, and fails the test when there is
        // none.
        for (Object link : entry.links) {
            if (((OpdsLink) link).getAcquisitionType() != null) return (OpdsLink) link;
        }
        throw new AssertionError("no acquisition link on " + entry.title);
    }

    private OpdsFeed feed(OpdsServer server, String href) throws Exception {
        // Takes an empty href for the catalog root, a path such as /opds2, or a full URL, as the
        // tests below show.
        return run(new FeedFetchJob(store, server, href, null));
    }

    @Test
    public void browsesFromTheNavigationFeedToTheBooks() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, null)) {
            OpdsServer server = new OpdsServer("1", "Stub", stub.url + "/opds", "", "");
            // The root is an Atom navigation feed whose first entry leads to the list of all
            // books.
            OpdsFeed root = feed(server, "");
            assertEquals("Stub catalog", root.title);
            assertEquals(stub.url + "/opds/search.xml", root.searchTemplate);
            OpdsEntry all = root.entries.get(0);
            assertEquals(EntryType.NAVIGATION, all.type);
            assertEquals(stub.url + "/opds/books", all.href);

            // The book list holds both EPUBs, each with a direct href to its file and a download
            // acquisition link.
            OpdsFeed list = feed(server, all.href);
            assertEquals(2, list.entries.size());
            OpdsEntry emma = list.entries.get(0);
            assertEquals(EntryType.BOOK, emma.type);
            assertEquals("Emma", emma.title);
            assertEquals("Jane Austen", emma.author);
            assertEquals(stub.url + "/books/emma.epub", emma.href);
            assertEquals("download", acquisition(emma).getAcquisitionType());
        }
    }

    @Test
    public void readsAnOpds2FeedWithNavigationAndPublications() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, null)) {
            // /opds2 serves the same catalog in OPDS 2 form: one navigation entry followed by the
            // two books, on a single page, with a URI-template search link.
            OpdsFeed feed = feed(new OpdsServer("1", "Stub", stub.url + "/opds", "", ""), "/opds2");
            assertEquals("Stub catalog", feed.title);
            assertEquals(1, feed.currentPage);
            assertEquals(1, feed.totalPages);
            assertEquals(stub.url + "/opds/search{?q}", feed.searchTemplate);
            assertEquals(3, feed.entries.size());
            assertEquals(EntryType.NAVIGATION, feed.entries.get(0).type);
            OpdsEntry moby = feed.entries.get(2);
            assertEquals(EntryType.BOOK, moby.type);
            assertEquals("Moby Dick", moby.title);
            assertEquals("Herman Melville", moby.author);
            assertEquals("urn:stub:moby.epub", moby.id);
            assertEquals(stub.url + "/books/moby.epub", moby.href);
        }
    }

    @Test
    public void loadsPublicationDetailsThroughTheSelfLink() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, null)) {
            OpdsServer server = new OpdsServer("1", "Stub", stub.url + "/opds", "", "");
            // Entries in the OPDS 2 list carry a self link but no description. findBookEntry
            // fetches the self link to get the full publication, whose description the stub sets
            // to the file size.
            OpdsEntry listed = feed(server, "/opds2").entries.get(1);
            assertEquals(stub.url + "/opds2/books/emma.epub", listed.selfHref);
            assertEquals("", listed.description);
            OpdsEntry details = run((Function2) (scope, c) -> store.findBookEntry(server, listed, (Continuation) c));
            assertEquals("Emma", details.title);
            assertEquals(new File(books, "emma.epub").length() + " bytes", details.description);
            assertEquals(stub.url + "/books/emma.epub", details.href);
        }
    }

    @Test
    public void searchesThroughTheOpenSearchDescription() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, null)) {
            OpdsServer server = new OpdsServer("1", "Stub", stub.url + "/opds", "", "");
            // Here the root feed's searchTemplate is the URL of the OpenSearch description, not a
            // template.
            String description = feed(server, "").searchTemplate;
            HttpURLConnection connection = store.serverFiles.fetch(server, description, "*/*");
            byte[] bytes;
            try (InputStream in = connection.getInputStream()) {
                // Reads at most 65536 bytes of the description.
                bytes = OpdsCatalogParser.readLimited(in, 65536);
            }
            // The Atom template wins over the HTML one listed before it.
            String template = OpdsCatalogParser.findSearchTemplate(new ByteArrayInputStream(bytes));
            assertEquals("/opds/search?q={searchTerms}&count={count?}", template);
            // The relative template is resolved against the description URL, the query is
            // percent-encoded, and the optional count is filled in with 50.
            String url = OpdsCatalogParser.resolveUrl(description, template)
                    .replace("{searchTerms}", OpdsCatalogParser.percentEncode("moby dick")).replace("{count?}", "50");
            OpdsFeed results = feed(server, url);
            assertEquals(1, results.entries.size());
            assertEquals("Moby Dick", results.entries.get(0).title);
        }
    }

    @Test
    public void downloadsABookIntoTheBooksFolderAndItsCoverIntoTheCache() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, null)) {
            OpdsServer server = new OpdsServer("1", "Stub", stub.url + "/opds", "", "");
            OpdsEntry emma = feed(server, "/opds/books").entries.get(0);
            OpdsLink link = acquisition(emma);
            List<Object> progress = new ArrayList<>();
            Function2 listener = (done, total) -> { progress.add(done); return Unit.INSTANCE; };

            // The listener receives byte counts as the download proceeds; the last one must equal
            // the saved file's length.
            Acquisition first = run(new BookDownloadJob(link, store, server, emma, listener, null));
            File target = new File(Environment.getExternalStorageDirectory(), "Books");
            // The book is saved into Books on external storage, named Author - Title.epub.
            assertEquals(new File(target, "Jane Austen - Emma.epub"), first.file);
            assertEquals("application/epub+zip", first.mime);
            assertArrayEquals(Files.readAllBytes(new File(books, "emma.epub").toPath()), Files.readAllBytes(first.file.toPath()));
            assertEquals(first.file.length(), progress.get(progress.size() - 1));

            Acquisition second = run(new BookDownloadJob(link, store, server, emma, listener, null));
            // A second download of the same book keeps the first file and takes the next free
            // name, with a (1) suffix.
            assertEquals(new File(target, "Jane Austen - Emma (1).epub"), second.file);

            assertEquals(stub.url + "/covers/emma.epub", emma.thumbnailHref);
            // Covers go to the app cache, named with an opds-cover- prefix and an .image suffix.
            File cover = run(new CoverDownloadJob(store, server, emma.thumbnailHref, null));
            assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), cover.getParentFile());
            assertTrue(cover.getName().startsWith("opds-cover-") && cover.getName().endsWith(".image"));
            assertArrayEquals(COVER, Files.readAllBytes(cover.toPath()));
        }
    }

    @Test
    public void rejectsADownloadThatIsNotAnEpubAndLeavesNoFile() throws Exception {
        // A zip without META-INF/container.xml. Its name sorts first, so it is entry 0 of the list
        // below.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new File(books, "broken.epub")))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("chapter.html"));
            zip.write("<p>no container</p>".getBytes());
        }
        try (OpdsStub stub = new OpdsStub(books, null)) {
            OpdsServer server = new OpdsServer("1", "Stub", stub.url + "/opds", "", "");
            OpdsEntry broken = feed(server, "/opds/books").entries.get(0);
            assertEquals("broken", broken.title);
            try {
                run(new BookDownloadJob(acquisition(broken), store, server, broken, (Function2) (a, b) -> Unit.INSTANCE, null));
                fail("a zip without META-INF/container.xml was kept");
            } catch (IllegalStateException expected) {
                assertEquals("The download is not an EPUB", expected.getMessage());
            }
            // list() returns null when Books was never created; either way, no partial file may
            // remain.
            String[] left = new File(Environment.getExternalStorageDirectory(), "Books").list();
            assertEquals(0, left == null ? 0 : left.length);
        }
    }

    @Test
    public void handsAnHtmlLinkBackAsAWebPageWithoutFetchingIt() throws Exception {
        // The URL is never requested: a text/html acquisition link must come back as externalUrl,
        // with no file.
        OpdsServer server = new OpdsServer("1", "Stub", "http://127.0.0.1:9/opds", "", "");
        OpdsLink page = new OpdsLink("http://127.0.0.1:9/buy/emma", "text/html", List.of("http://opds-spec.org/acquisition/buy"), "Buy", 0);
        OpdsEntry entry = new OpdsEntry(EntryType.BOOK, "Emma", "", page.href, null, "", "", "", "", List.of(page), null, "", 0);
        Acquisition result = run(new BookDownloadJob(page, store, server, entry, (Function2) (a, b) -> Unit.INSTANCE, null));
        assertEquals("http://127.0.0.1:9/buy/emma", result.externalUrl);
        assertNull(result.file);
    }

    @Test
    public void savesEditsAndRemovesCatalogServers() throws Exception {
        OpdsServer server = new OpdsServer("a", "Library", "https://example.com/opds", "reader", "pa:ss");
        run((Function2) (scope, c) -> store.addOrUpdateServer(server, (Continuation) c));
        assertEquals(List.of(server), run((Function2) (scope, c) -> store.loadServers((Continuation) c)));
        String saved = run((Function2) (scope, c) -> store.readServersJson((Continuation) c));
        // The saved JSON must hold the password in exactly this stored form.
        assertTrue(saved.contains("\"password\":\"cGE6c3M=\""));

        OpdsServer renamed = new OpdsServer("a", "Home", "https://example.com/opds", "reader", "pa:ss");
        // The server keeps id a but gets a new name, so the entry is replaced rather than added,
        // and the servers flow's first value already shows the change.
        run((Function2) (scope, c) -> store.addOrUpdateServer(renamed, (Continuation) c));
        assertEquals(List.of(renamed), run((Function2) (scope, c) -> FlowKt.first(store.getServers(), (Continuation) c)));

        try {
            // Only HTTP and HTTPS catalog URLs are accepted; an ftp URL is refused before anything
            // is saved.
            run((Function2) (scope, c) -> store.addOrUpdateServer(new OpdsServer("b", "Bad", "ftp://example.com/opds", "", ""), (Continuation) c));
            fail("an FTP catalog was saved");
        } catch (IllegalArgumentException expected) {
            assertEquals("Enter an HTTP or HTTPS catalog URL", expected.getMessage());
        }
        // Removal is by id and leaves the list empty.
        run((Function2) (scope, c) -> store.removeServer("a", (Continuation) c));
        assertEquals(List.of(), run((Function2) (scope, c) -> store.loadServers((Continuation) c)));
    }

    @Test
    public void keepsTheTokenOfABrowserSignInOnlyWhenTheStateMatches() throws Exception {
        OpdsServer server = new OpdsServer("4", "Web", "https://127.0.0.1:9/opds", "", "");
        // A sign-in failure for this server with an empty authentication list, as the callback
        // handler receives it.
        CatalogSignInException failure = new CatalogSignInException(server, server.url, server.url,
                new JSONObject().put("id", "urn:catalog").put("authentication", new JSONArray()));
        CatalogAuth auth = store.serverFiles;
        try {
            // The callback's fragment carries state=forged while s1 is expected; the mismatch must
            // throw and store no token.
            auth.handleLoginCallback(failure, "opds://authorize/#access_token=t1&state=forged", "s1", "");
            fail("a callback with another state was accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid login state", expected.getMessage());
        }
        assertNull(auth.readStoredToken(server));
        // With a matching state the token is stored for the server, together with the refresh URL
        // passed as the last argument.
        auth.handleLoginCallback(failure, "opds://authorize/#access_token=t1&token_type=bearer&state=s1&id=urn:catalog", "s1", "https://127.0.0.1:9/refresh");
        JSONObject token = auth.readStoredToken(server);
        assertEquals("t1", token.getString("access_token"));
        assertEquals("https://127.0.0.1:9/refresh", token.getString("refresh_url"));
    }

    @Test
    public void signsInWithBasicCredentialsAfterA401() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, "reader:secret")) {
            // The stub demands reader:secret. The server's own username and password are sent
            // after the first 401 and accepted.
            OpdsFeed feed = feed(new OpdsServer("2", "Locked", stub.url + "/opds", "reader", "secret"), "/opds/books");
            assertEquals(2, feed.entries.size());

            OpdsServer wrong = new OpdsServer("3", "Locked", stub.url + "/opds", "reader", "wrong");
            try {
                // A wrong password ends in CatalogSignInException. The exception carries the
                // server and the catalog's authentication document, whose first method is basic.
                feed(wrong, "/opds/books");
                fail("a rejected password was accepted");
            } catch (CatalogSignInException expected) {
                assertEquals(wrong, expected.server);
                assertEquals("http://opds-spec.org/auth/basic",
                        expected.response.getJSONArray("authentication").getJSONObject(0).getString("type"));
            }
        }
    }

    /** Signs in through the catalog's sign-in, then browses again once the access token has expired. */
    private CatalogAuth signInThenLetTheTokenExpire(OpdsServer server) throws Exception {
        CatalogAuth auth = store.serverFiles;
        // The server has no stored credentials, so the first fetch throws the sign-in prompt that
        // the password calls below need.
        CatalogSignInException prompt = null;
        try {
            feed(server, "/opds/books");
        } catch (CatalogSignInException expected) {
            prompt = expected;
        }
        try {
            // A rejected password throws IllegalStateException and leaves no token stored.
            auth.signInWithPassword(prompt, "reader", "wrong");
            fail("a rejected password was accepted");
        } catch (IllegalStateException expected) {
            assertNull(auth.readStoredToken(server));
        }
        auth.signInWithPassword(prompt, "reader", "secret");
        assertEquals(2, feed(server, "/opds/books").entries.size());
        // Waits 1.2 s so that the newly issued token has expired when the caller browses again.
        Thread.sleep(1200);
        return auth;
    }

    @Test
    public void refreshesAnExpiredPasswordGrantToken() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, "reader:secret", "oauth/password", 1)) {
            OpdsServer server = new OpdsServer("5", "Locked", stub.url + "/opds", "", "");
            CatalogAuth auth = signInThenLetTheTokenExpire(server);
            String expired = auth.readStoredToken(server).getString("access_token");
            // With a password grant, the expired token is renewed during the fetch. Browsing
            // succeeds and the stored access token changes.
            assertEquals(2, feed(server, "/opds/books").entries.size());
            assertTrue(!expired.equals(auth.readStoredToken(server).getString("access_token")));
        }
    }

    @Test
    public void asksAgainWhenAnImplicitGrantTokenExpires() throws Exception {
        try (OpdsStub stub = new OpdsStub(books, "reader:secret", "oauth/implicit", 1)) {
            OpdsServer server = new OpdsServer("6", "Web", stub.url + "/opds", "", "");
            CatalogAuth auth = signInThenLetTheTokenExpire(server);
            try {
                // With an implicit grant, the expired token is not renewed. The fetch asks for
                // sign-in again and the stored token is gone.
                feed(server, "/opds/books");
                fail("an expired token was accepted");
            } catch (CatalogSignInException expected) {
                assertNull(auth.readStoredToken(server));
            }
        }
    }
}
