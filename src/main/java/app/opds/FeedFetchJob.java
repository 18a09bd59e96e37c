/*
 * Fetches and parses one catalog feed page. The href is resolved against the server's address,
 * fetched through the store's serverFiles.fetch with an Accept header for OPDS JSON and Atom/XML,
 * and read with a 2 MB cap. The first meaningful character decides the parser: a leading "{" goes
 * to the JSON feed parser, and anything else goes to the Atom parser. The address after redirects
 * is passed to the parser as the feed address, and the connection is disconnected once the body is
 * read or reading fails.
 */
package app.opds;

import kotlin.coroutines.Continuation;
import app.catalog.OpdsServer;
import kotlin.jvm.functions.Function2;
import s2.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public final class FeedFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope set by create; the body casts it back.
     */
    public Object result;
    public final ServerStore service;
    public final OpdsServer source;
    public final String href;

    public FeedFetchJob(ServerStore serverStore, OpdsServer opdsServer, String str, Continuation continuation) {
        super(2, continuation);
        this.service = serverStore;
        this.source = opdsServer;
        this.href = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpdsServer opdsServer = this.source;
        String str = this.href;
        FeedFetchJob feedFetchJob = new FeedFetchJob(this.service, opdsServer, str, continuation);
        feedFetchJob.result = obj;
        return feedFetchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedFetchJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineScope scope = (CoroutineScope) this.result;
            CatalogAuth catalogAuth = this.service.serverFiles;
            OpdsServer opdsServer = this.source;
            String serverUrl = opdsServer.url;
            String link = this.href;
            String url;
            // A bare query replaces the query of the server address
            if (s2.q_2.L(link, "?", false)) {
                String withoutFragment = s2.j_2.p0(serverUrl, '#', serverUrl);
                url = s2.j_2.p0(withoutFragment, '?', withoutFragment).concat(link);
            } else {
                url = new URL(new URL(serverUrl), link).toString();
            }
            List<?> sharedList = CatalogAuth.SHARED_LIST;
            // OPDS JSON types rank first at the default weight of 1.0, ahead of Atom at 0.9 and
            // plain XML at 0.8.
            HttpURLConnection connection = catalogAuth.fetch(opdsServer, url, "application/opds+json, application/opds-publication+json, application/atom+xml;q=0.9, application/xml;q=0.8");
            try {
                InputStream inputStream = connection.getInputStream();
                byte[] bytes;
                try {
                    bytes = OpdsCatalogParser.readLimited(inputStream, 2097152);
                } catch (Throwable th) {
                    H2.g_2.A(inputStream, th);
                    throw th;
                }
                H2.g_2.A(inputStream, null);
                u2.x_2.g(scope.getCoroutineContext());
                // The byte-order mark and whitespace characters are passed together with the
                // decoded text, so what follows is tested on the adjusted text.
                String text = s2.j_2.w0(new String(bytes, Charsets.a), '\ufeff', ' ', '\n', '\r', '\t');
                // A body passing the "{" check is treated as an OPDS 2 JSON feed; everything else,
                // XML included, goes to the Atom path below.
                if (s2.q_2.L(text, "{", false)) {
                    JSONObject json = OpdsCatalogParser.parseJsonSafely(text);
                    String feedUrl = connection.getURL().toString();
                    return OpdsCatalogParser.parseJsonFeed(json, feedUrl);
                }
                // The Atom parser gets the raw bytes rather than the adjusted text.
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                String feedUrl = connection.getURL().toString();
                return OpdsCatalogParser.parseAtomFeed(stream, feedUrl);
            } finally {
                connection.disconnect();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
