/*
 * Builds a search URL for an OPDS server as a coroutine body. invokeSuspend resolves path and then
 * suffix against the server URL. When s2.j_2.P(template, '{') is false, it downloads the catalog,
 * takes the catalog's search template and resolves that against the URL the connection reports. It
 * then fills each {name} placeholder from built-in OpenSearch defaults overridden by extraParams,
 * and returns the finished string. invoke runs each call on a fresh copy made by create.
 */
package app.opds;

import app.catalog.OpdsServer;
import app.home.UiAction;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class OpenSearchUrlResolver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OpdsServer catalog;
    public final String path;
    public final String suffix;
    public final ServerStore repository;
    public final String query;
    public final Map extraParams;

    public OpenSearchUrlResolver(OpdsServer catalog, String path, String suffix, ServerStore repository, String query, Map extraParams, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.catalog = catalog;
        this.path = path;
        this.suffix = suffix;
        this.repository = repository;
        this.query = query;
        this.extraParams = extraParams;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        String query = this.query;
        Map extraParams = this.extraParams;
        return new OpenSearchUrlResolver(this.catalog, this.path, this.suffix, this.repository, query, extraParams, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body always runs on the fresh instance from create, so fields set during one call do
        // not carry into the next.
        return ((OpenSearchUrlResolver) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(W1.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        try {
            a.a_2.R(outcome);
            OpdsServer catalog = this.catalog;
            // suffix is resolved against the result of resolving path against catalog.url, not
            // against catalog.url directly.
            String template = OpdsCatalogParser.resolveUrl(OpdsCatalogParser.resolveUrl(catalog.url, this.path), this.suffix);
            // Not a template yet: fetch the catalog and take its search template
            if (!s2.j_2.P(template, '{')) {
                CatalogAuth serverFiles = this.repository.serverFiles;
                List entries = CatalogAuth.SHARED_LIST;
                // The OPDS JSON media types carry the default weight of 1, so HTTP content
                // negotiation prefers them over Atom at 0.9 and plain XML at 0.8.
                HttpURLConnection connection = serverFiles.fetch(catalog, template,
                        "application/opds+json, application/opds-publication+json, application/atom+xml;q=0.9, application/xml;q=0.8");
                InputStream inputStream;
                // Every exit from the fetch, whether normal or failing, reaches exactly one
                // connection.disconnect() before leaving this block.
                try {
                    inputStream = connection.getInputStream();
                } catch (Throwable error) {
                    connection.disconnect();
                    throw error;
                }
                byte[] bytes;
                try {
                    // readLimited is given a limit of 2 * 1024 * 1024 = 2,097,152 bytes.
                    bytes = OpdsCatalogParser.readLimited(inputStream, 2 * 1024 * 1024);
                } catch (Throwable readError) {
                    try {
                        H2.g_2.A(inputStream, readError);
                        throw readError;
                    } catch (Throwable error) {
                        connection.disconnect();
                        throw error;
                    }
                }
                try {
                    H2.g_2.A(inputStream, null);
                    // getURL is read after the body, so finalUrl reflects any redirect the
                    // connection followed, and a relative search template resolves against where
                    // the catalog was actually served from.
                    String finalUrl = connection.getURL().toString();
                    String searchTemplate = OpdsCatalogParser.findSearchTemplate(new ByteArrayInputStream(bytes));
                    // A catalog without a search template fails the whole call with
                    // IllegalStateException; the catch below disconnects first.
                    if (searchTemplate == null) {
                        throw new IllegalStateException("Catalog has no search template");
                    }
                    template = OpdsCatalogParser.resolveUrl(finalUrl, searchTemplate);
                } catch (Throwable error) {
                    connection.disconnect();
                    throw error;
                }
                connection.disconnect();
            }

            String query = this.query;
            // These are OpenSearch parameter names. The query goes under three aliases, so a
            // template using any of them gets filled. Paging starts at index 1 and page 1, with 50
            // results.
            kotlin.Pair[] pairs = new kotlin.Pair[9];
            pairs[0] = new kotlin.Pair("query", query);
            pairs[1] = new kotlin.Pair("q", query);
            pairs[2] = new kotlin.Pair("searchTerms", query);
            pairs[3] = new kotlin.Pair("count", "50");
            pairs[4] = new kotlin.Pair("startIndex", "1");
            pairs[5] = new kotlin.Pair("startPage", "1");
            // The language comes from the device default locale as a BCP 47 tag, for example
            // en-US.
            pairs[6] = new kotlin.Pair("language", Locale.getDefault().toLanguageTag());
            pairs[7] = new kotlin.Pair("inputEncoding", "UTF-8");
            pairs[8] = new kotlin.Pair("outputEncoding", "UTF-8");
            Map defaults = X1.y_2.b0(pairs);

            LinkedHashMap nonBlankParams = new LinkedHashMap<>();
            // Entries whose value s2.j_2.Z accepts are dropped. Each value is cast to String, so a
            // non-String value throws ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) this.extraParams.entrySet()) {
                if (!s2.j_2.Z((String) entry.getValue())) {
                    nonBlankParams.put(entry.getKey(), entry.getValue());
                }
            }

            // Extras are added after the defaults, so an extra with the same key wins. For
            // example, extraParams {count=20} makes count 20 instead of 50.
            Map values = new LinkedHashMap<>(defaults);
            values.putAll(nonBlankParams);

            // Each match needs at least one non-} character between braces, so "{}" is left as is.
            // Every {name} match is replaced by what UiAction(7, values) returns for it.
            return new kotlin.text.Regex("\\{([^}]+)\\}").replace(template, new UiAction(7, values));
        } catch (Throwable error) {
            // Any failure, checked or not, leaves the method as the original throwable without
            // wrapping, so an IOException from the network reaches the caller unchanged.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape a method that does not declare it.
     * The RuntimeException return type is never produced; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
