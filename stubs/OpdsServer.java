// Stand-in OPDS catalog server for the launcher's catalog browser: serves the EPUB files of one folder
// as an OPDS 1 Atom catalog (navigation feed, acquisition feed, OpenSearch description and search),
// as an OPDS 2 JSON feed, and the files themselves as acquisitions. With a user:password argument
// every request needs HTTP Basic sign-in, answered with an OPDS authentication document otherwise.
// With a method oauth/password or oauth/implicit after it, the catalog asks for that OPDS
// authentication instead, over HTTPS under a throwaway certificate that keytool writes to
// <folder>/catalog-host.p12 (password "catalog"), which the app's JVM is to trust
// (-Djavax.net.ssl.trustStore=<folder>/catalog-host.p12 -Djavax.net.ssl.trustStorePassword=catalog):
// oauth/password answers POST /auth/token with grant_type=password and grant_type=refresh_token;
// oauth/implicit has a sign-in page, /auth/signin, whose login form redirects a right login to the
// redirect_uri (opds://authorize/) with #access_token=... . Feeds, searches and downloads then take
// "Authorization: Bearer <token>"; an access token is accepted for <seconds> (default 3600). One line
// is printed for each token issued, with its grant.
// Run: java stubs/OpdsServer.java <port> <folder> [user:password [oauth/password|oauth/implicit [seconds]]]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the EPUB files of one folder, listed afresh by books on each request that gets past
 * sign-in, as OPDS 1 Atom feeds, an OPDS 2 JSON feed and downloads, all routed through handle.
 * With credentials, handle first has SignIn judge the Authorization header, and a refused request
 * gets a 401 with an OPDS authentication document; the token and sign-in endpoints, which fill
 * SignIn's token map, are answered before that check. Titles, authors and covers come from regex
 * matches on the package document rather than a full EPUB parser.
 */
public class OpdsServer {
    static final String ATOM = "application/atom+xml;profile=opds-catalog";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? args[2] : null,
                args.length > 3 ? args[3] : "basic", args.length > 4 ? Integer.parseInt(args[4]) : 3600);
        String scheme = server instanceof HttpsServer ? "https" : "http";
        System.out.println("OPDS catalog on " + scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/opds");
    }

    /** Starts the catalog on 127.0.0.1 (port 0 picks a free one); credentials "user:password" or null. */
    public static HttpServer start(int port, File folder, String credentials) throws IOException {
        return start(port, folder, credentials, "basic", 0);
    }

    /** As above, signing in by method "basic", "oauth/password" or "oauth/implicit" (HTTPS), tokens lasting lifetime seconds. */
    public static HttpServer start(int port, File folder, String credentials, String method, int lifetime) throws IOException {
        SignIn signIn = new SignIn(credentials, method, lifetime);
        HttpServer server = credentials != null && method.startsWith("oauth/")
                ? https(port, new File(folder, "catalog-host.p12"))
                : HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, folder, signIn);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, File folder, SignIn signIn) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (signIn.credentials != null) {
            if (path.equals("/auth/token") && signIn.method.equals("oauth/password")) {
                token(exchange, signIn);
                return;
            }
            if (path.equals("/auth/signin") && signIn.method.equals("oauth/implicit")) {
                signInPage(exchange, signIn);
                return;
            }
            if (!signIn.accepts(exchange.getRequestHeaders().getFirst("Authorization"))) {
                String links = "";
                // Only basic sets WWW-Authenticate; for the two OAuth methods the 401 carries no
                // challenge at all, whereas HTTP requires one on every 401 and OAuth bearer
                // servers send a Bearer challenge there.
                if (signIn.method.equals("basic")) {
                    exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"catalog\"");
                } else if (signIn.method.equals("oauth/password")) {
                    links = ",\"links\":[{\"rel\":\"authenticate\",\"href\":\"/auth/token\"},{\"rel\":\"refresh\",\"href\":\"/auth/token\"}]";
                } else {
                    links = ",\"links\":[{\"rel\":\"authenticate\",\"href\":\"/auth/signin\"}]";
                }
                String document = "{\"id\":\"" + base(exchange) + "/auth\",\"title\":\"Stub catalog\",\"authentication\":"
                        + "[{\"type\":\"http://opds-spec.org/auth/" + signIn.method + "\",\"labels\":{\"login\":\"User\",\"password\":\"Password\"}" + links + "}]}";
                send(exchange, 401, "application/opds-authentication+json", document.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        List<Book> books = books(folder);
        if (path.equals("/opds")) {
            String entries = navigation("All books", "/opds/books", "urn:stub:books") + navigation("OPDS 2 feed", "/opds2", "urn:stub:opds2");
            sendText(exchange, ATOM + ";kind=navigation", feed("Stub catalog", "/opds", entries));
        } else if (path.equals("/opds/books")) {
            sendText(exchange, ATOM + ";kind=acquisition", feed("All books", "/opds/books", acquisitions(books, "")));
        } else if (path.equals("/opds/search")) {
            String terms = query == null ? "" : param(query, "q");
            sendText(exchange, ATOM + ";kind=acquisition", feed("Search: " + terms, "/opds/search", acquisitions(books, terms)));
        } else if (path.equals("/opds/search.xml")) {
            sendText(exchange, "application/opensearchdescription+xml",
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<OpenSearchDescription xmlns=\"http://a9.com/-/spec/opensearch/1.1/\">"
                    + "<ShortName>Stub</ShortName><Description>Search the stub catalog</Description>"
                    + "<Url type=\"text/html\" template=\"/search.html?q={searchTerms}\"/>"
                    + "<Url type=\"" + ATOM + ";kind=acquisition\" template=\"/opds/search?q={searchTerms}&amp;count={count?}\"/>"
                    + "</OpenSearchDescription>");
        } else if (path.equals("/opds2")) {
            StringBuilder publications = new StringBuilder();
            for (Book book : books) {
                if (publications.length() > 0) publications.append(',');
                publications.append(publication(book, false));
            }
            sendText(exchange, "application/opds+json", "{\"metadata\":{\"title\":\"Stub catalog\",\"numberOfItems\":" + books.size()
                    + ",\"itemsPerPage\":50,\"currentPage\":1},\"links\":[{\"rel\":\"self\",\"href\":\"/opds2\",\"type\":\"application/opds+json\"},"
                    + "{\"rel\":\"search\",\"href\":\"/opds/search{?q}\",\"type\":\"application/atom+xml\",\"templated\":true}],"
                    + "\"navigation\":[{\"href\":\"/opds/books\",\"title\":\"All books\",\"type\":\"" + ATOM + "\",\"rel\":\"subsection\"}],"
                    + "\"publications\":[" + publications + "]}");
        } else if (path.startsWith("/opds2/books/")) {
            String name = URLDecoder.decode(path.substring("/opds2/books/".length()), StandardCharsets.UTF_8);
            for (Book book : books) {
                if (book.file.getName().equals(name)) {
                    sendText(exchange, "application/opds-publication+json", publication(book, true));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No such book".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/covers/")) {
            String name = URLDecoder.decode(path.substring("/covers/".length()), StandardCharsets.UTF_8);
            for (Book book : books) {
                if (book.file.getName().equals(name) && book.cover != null) {
                    try (ZipFile zip = new ZipFile(book.file)) {
                        ZipEntry entry = zip.getEntry(book.cover);
                        try (InputStream in = zip.getInputStream(entry)) {
                            send(exchange, 200, book.cover.endsWith(".png") ? "image/png" : "image/jpeg", in.readAllBytes());
                        }
                    }
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No cover".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/books/")) {
            String name = URLDecoder.decode(path.substring("/books/".length()), StandardCharsets.UTF_8);
            for (Book book : books) {
                if (book.file.getName().equals(name)) {
                    send(exchange, 200, "application/epub+zip", Files.readAllBytes(book.file.toPath()));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No such book".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** How the catalog signs readers in, and the tokens it has issued (access token to the time it stops being accepted). */
    static final class SignIn {
        final String credentials;
        final String method;
        final long lifetime;
        final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
        final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
        final SecureRandom random = new SecureRandom();

        SignIn(String credentials, String method, long lifetime) {
            this.credentials = credentials;
            this.method = method;
            this.lifetime = lifetime;
        }

        /**
         * Both schemes are matched case-sensitively, so a header starting "basic " or "bearer " is
         * refused, whereas HTTP treats auth-scheme names as case-insensitive; the Basic header
         * must also equal the encoded pair exactly.
         */
        boolean accepts(String header) {
            if (method.equals("basic")) {
                return ("Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8))).equals(header);
            }
            Long expires = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
            return expires != null && System.currentTimeMillis() < expires;
        }

        String newToken() {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            return HexFormat.of().formatHex(bytes);
        }

        String issue(String grant) {
            String token = newToken();
            accessTokens.put(token, System.currentTimeMillis() + lifetime * 1000);
            System.out.println("token " + token.substring(0, 8) + "... issued by " + grant + " grant, accepted for " + lifetime + " s");
            return token;
        }
    }

    /** The token endpoint of oauth/password: grant_type=password with the login, or grant_type=refresh_token. */
    static void token(HttpExchange exchange, SignIn signIn) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String grant = param(form, "grant_type");
        String refresh;
        // Every failure, including a missing or unknown grant_type or a request that is not POST,
        // gets 400 invalid_grant, where OAuth 2.0 answers an unknown grant with
        // unsupported_grant_type and a missing one with invalid_request; no client_id or client
        // authentication is read.
        if (exchange.getRequestMethod().equals("POST") && grant.equals("password")
                && signIn.credentials.equals(param(form, "username") + ":" + param(form, "password"))) {
            refresh = signIn.newToken();
            signIn.refreshTokens.add(refresh);
        } else if (exchange.getRequestMethod().equals("POST") && grant.equals("refresh_token")
                && signIn.refreshTokens.contains(param(form, "refresh_token"))) {
            refresh = param(form, "refresh_token");
        } else {
            send(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendText(exchange, "application/json", "{\"access_token\":" + json(signIn.issue(grant)) + ",\"token_type\":\"bearer\",\"expires_in\":"
                + signIn.lifetime + ",\"refresh_token\":" + json(refresh) + "}");
    }

    /** The sign-in page of oauth/implicit: a login form; a right login is sent on to redirect_uri with the access token. */
    static void signInPage(HttpExchange exchange, SignIn signIn) throws IOException {
        boolean post = exchange.getRequestMethod().equals("POST");
        // Neither response_type nor client_id is read, so any request reaches the form, whereas an
        // OAuth 2.0 implicit authorization endpoint requires response_type=token and a client_id.
        String fields = post ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : exchange.getRequestURI().getRawQuery();
        fields = fields == null ? "" : fields;
        String redirect = param(fields, "redirect_uri").isEmpty() ? "opds://authorize/" : param(fields, "redirect_uri");
        String state = param(fields, "state");
        if (post && signIn.credentials.equals(param(fields, "username") + ":" + param(fields, "password"))) {
            exchange.getResponseHeaders().set("Location", redirect + "#access_token=" + signIn.issue("implicit")
                    + "&token_type=bearer&expires_in=" + signIn.lifetime + (state.isEmpty() ? "" : "&state=" + encode(state)));
            send(exchange, 302, "text/plain", "Signed in".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendText(exchange, "text/html", "<!DOCTYPE html><html><head><title>Sign in</title></head><body><h1>Stub catalog</h1>"
                + (post ? "<p>Wrong login or password.</p>" : "") + "<form method=\"post\" action=\"/auth/signin\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + xml(redirect) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + xml(state) + "\">"
                + "<label>User <input type=\"text\" name=\"username\" autocomplete=\"username\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<input type=\"submit\" value=\"Sign in\"></form></body></html>");
    }

    /** An HTTPS server on 127.0.0.1 under a new certificate for 127.0.0.1 and localhost, made by keytool into keys. */
    static HttpServer https(int port, File keys) throws IOException {
        try {
            Files.deleteIfExists(keys.toPath());
            new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "catalog",
                    "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-validity", "30",
                    "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "catalog", "-keypass", "catalog").start().waitFor();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys.toPath())) {
                store.load(in, "catalog".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, "catalog".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            return server;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    static final class Book {
        final File file;
        final String title;
        final String author;
        final String cover;

        Book(File file, String title, String author, String cover) {
            this.file = file;
            this.title = title;
            this.author = author;
            this.cover = cover;
        }
    }

    /** The EPUB files of the folder, titled and authored from their package document. */
    static List<Book> books(File folder) throws IOException {
        List<Book> books = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".epub"));
        if (files == null) return books;
        java.util.Arrays.sort(files);
        for (File file : files) {
            String title = file.getName().replaceAll("(?i)\\.epub$", "");
            String author = "";
            String cover = null;
            try (ZipFile zip = new ZipFile(file)) {
                String container = read(zip, zip.getEntry("META-INF/container.xml"));
                Matcher rootfile = Pattern.compile("full-path=\"([^\"]+)\"").matcher(container);
                String opf = rootfile.find() ? read(zip, zip.getEntry(rootfile.group(1))) : "";
                Matcher dcTitle = Pattern.compile("<dc:title[^>]*>([^<]*)</dc:title>").matcher(opf);
                if (dcTitle.find()) title = dcTitle.group(1).trim();
                Matcher dcCreator = Pattern.compile("<dc:creator[^>]*>([^<]*)</dc:creator>").matcher(opf);
                if (dcCreator.find()) author = dcCreator.group(1).trim();
                Matcher coverItem = Pattern.compile("<item\\b[^>]*properties=\"cover-image\"[^>]*>").matcher(opf);
                Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(coverItem.find() ? coverItem.group() : "");
                if (href.find()) cover = rootfile.group(1).replaceAll("[^/]*$", "") + href.group(1);
            } catch (IOException | RuntimeException ignored) {
                // not a readable EPUB: listed under its file name
            }
            books.add(new Book(file, title, author, cover));
        }
        return books;
    }

    static String read(ZipFile zip, ZipEntry entry) throws IOException {
        if (entry == null) return "";
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String feed(String title, String self, String entries) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:opds=\"http://opds-spec.org/2010/catalog\">"
                + "<id>urn:stub:" + xml(self) + "</id><title>" + xml(title) + "</title>"
                + "<link rel=\"self\" href=\"" + xml(self) + "\" type=\"" + ATOM + "\"/>"
                + "<link rel=\"start\" href=\"/opds\" type=\"" + ATOM + ";kind=navigation\"/>"
                + "<link rel=\"search\" href=\"/opds/search.xml\" type=\"application/opensearchdescription+xml\"/>"
                + entries + "</feed>";
    }

    static String navigation(String title, String href, String id) {
        return "<entry><title>" + xml(title) + "</title><id>" + id + "</id>"
                + "<link rel=\"subsection\" href=\"" + href + "\" type=\"" + ATOM + ";kind=acquisition\"/></entry>";
    }

    static String acquisitions(List<Book> books, String terms) {
        StringBuilder out = new StringBuilder();
        String needle = terms.toLowerCase(Locale.ROOT);
        for (Book book : books) {
            if (!needle.isEmpty() && !(book.title + " " + book.author).toLowerCase(Locale.ROOT).contains(needle)) continue;
            out.append("<entry><title>").append(xml(book.title)).append("</title><id>urn:stub:").append(xml(book.file.getName()))
                    .append("</id><author><name>").append(xml(book.author)).append("</name></author>")
                    .append("<summary>").append(book.file.length()).append(" bytes</summary>")
                    .append(book.cover == null ? "" : "<link rel=\"http://opds-spec.org/image/thumbnail\" href=\"/covers/" + xml(encode(book.file.getName())) + "\"/>")
                    .append("<link rel=\"http://opds-spec.org/acquisition/open-access\" href=\"/books/").append(xml(encode(book.file.getName())))
                    .append("\" type=\"application/epub+zip\"/></entry>");
        }
        return out.toString();
    }

    /** One publication; the full form, behind its self link, adds the description. */
    static String publication(Book book, boolean full) {
        String name = encode(book.file.getName());
        return "{\"metadata\":{\"title\":" + json(book.title) + ",\"author\":{\"name\":" + json(book.author) + "},\"identifier\":"
                + json("urn:stub:" + book.file.getName()) + (full ? ",\"description\":" + json(book.file.length() + " bytes") : "") + "},\"links\":["
                + "{\"rel\":\"self\",\"href\":" + json("/opds2/books/" + name) + ",\"type\":\"application/opds-publication+json\"},"
                + "{\"rel\":\"http://opds-spec.org/acquisition/open-access\",\"href\":" + json("/books/" + name) + ",\"type\":\"application/epub+zip\"}]}";
    }

    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    static String base(HttpExchange exchange) {
        return (exchange instanceof HttpsExchange ? "https://" : "http://") + exchange.getRequestHeaders().getFirst("Host");
    }

    static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void sendText(HttpExchange exchange, String type, String body) throws IOException {
        send(exchange, 200, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
