/*
 * Serves files to a browser over plain HTTP/1.1. startServer launches ServerLoop in the caller's
 * scope, and handleClient serves one request per socket: it parses the request line, headers and
 * query, then routes by method and path to listFiles, download or receive. respond writes every
 * fixed-length reply except a download's, which download writes itself. receive reports each saved
 * name to onReceived on the main looper. registerMdns and stopServer are paired through
 * mdnsListener, and the volatile running flag guards against a second start.
 */
package app.opds;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.reader.KeepStreamFunction;
import app.reader.ReaderUtils;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The Wi-Fi transfer server on port 8080 (ServerLoop). A browser gets an upload page at "/",
 * sends files with POST /upload?to=books|fonts|dictionaries&name=..., lists them with
 * GET /files?to=books|fonts and downloads books with GET /download?path=/Books/... . Books land in
 * /Books, fonts in filesDir/fonts, and StarDict archives (.zip, .tar.gz) are unpacked into
 * filesDir/dictionaries/<name>/. Every received file is passed to onReceived by name.
 */
public final class FileTransferServer {
    public final Context context;
    /**
     * Called on the main looper with each saved file name, only after the file is in its final
     * place.
     */
    public final Function1 onReceived;
    /**
     * Volatile so that a change made by startServer or stopServer on one thread is seen by code on
     * other threads.
     */
    public volatile boolean running;
    public volatile ServerSocket serverSocket;
    public Job serverJob;
    /**
     * Set only after registerService returned without throwing; stopServer takes it and clears it.
     */
    public NsdManager.RegistrationListener mdnsListener;

    public FileTransferServer(Context context, Function1 onReceived) {
        this.context = context;
        this.onReceived = onReceived;
    }

    public final void startServer(CoroutineScope scope) {
        // running is set before the loop is launched, so a repeated call returns here instead of
        // starting another loop.
        if (this.running) {
            return;
        }
        this.running = true;
        this.serverJob = u2.x_2.q(scope, u2.D_2.b, 0, new ServerLoop(this, null), 2);
    }

    public final void stopServer() {
        this.running = false;
        // The field is cleared before unregistering, so a second stopServer finds null and does
        // nothing; a failed unregister is only logged.
        NsdManager.RegistrationListener listener = this.mdnsListener;
        this.mdnsListener = null;
        if (listener != null) {
            try {
                ((NsdManager) this.context.getSystemService(Context.NSD_SERVICE)).unregisterService(listener);
            } catch (Throwable th) {
                Log.w("FileTransferServer", "mDNS unregister failed: " + th.getMessage());
            }
        }
    }

    /** Announces the server under the app's label (_http._tcp, port 8080); a failure only loses the name. */
    public static void registerMdns(FileTransferServer server) {
        try {
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceName(server.context.getApplicationInfo().loadLabel(server.context.getPackageManager()).toString());
            info.setServiceType("_http._tcp.");
            info.setPort(8080);
            // Only a registration failure is logged; the other three callbacks do nothing.
            NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
                public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    Log.w("FileTransferServer", "mDNS registration failed: " + errorCode);
                }

                public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                }

                public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                }

                public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                }
            };
            ((NsdManager) server.context.getSystemService(Context.NSD_SERVICE)).registerService(info, NsdManager.PROTOCOL_DNS_SD, listener);
            server.mdnsListener = listener;
        } catch (Throwable th) {
            Log.w("FileTransferServer", "mDNS unavailable: " + th.getMessage());
        }
    }

    /** Quotes a value for a JSON string or a quoted header parameter. */
    public static String escapeHeaderValue(String value) {
        // For a"b followed by a tab, the result is a\"b and then a space. Quote and backslash get
        // a backslash, and any character below the space, such as a tab, CR or LF, becomes a
        // space, so it cannot end a header line or break a JSON string.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < ' ') {
                sb.append(' ');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * download resolves paths from this same storage root, so "/Books/a.epub" names a file in this
     * folder.
     */
    public static File booksDir() {
        return new File(Environment.getExternalStorageDirectory(), "Books");
    }

    /** Serves one request on the socket and closes it. */
    public static void handleClient(FileTransferServer server, Socket socket) {
        try {
            // After thirty seconds without data a read throws; the catch answers 400 and the
            // finally closes the socket.
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            // "GET /files?to=books HTTP/1.1" splits into method, target and version. At end of
            // stream readLine gives an empty string, which splits into one part and gets a 400
            // below.
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            // Headers run to the first empty line or the end of stream. Names are lower-cased, so
            // content-length is found whatever case the client used; a repeated header keeps its
            // last value, and lines with no colon are skipped.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            if (requestLine.length < 2) {
                respond(out, 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String method = requestLine[0];
            String target = requestLine[1];
            // "/download?path=%2FBooks%2Fa.epub" gives path "/download" and query
            // {path=/Books/a.epub}. With no '?' the query string is empty and so is the map.
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
            if (method.equals("GET") && path.equals("/")) {
                respond(out, 200, "text/html; charset=utf-8", UPLOAD_PAGE.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/files")) {
                respond(out, 200, "application/json", server.listFiles(query.get("to")).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/download")) {
                server.download(out, query.get("path"));
            } else if (method.equals("POST") && path.equals("/upload")) {
                String lengthHeader = headers.get("content-length");
                // A missing Content-Length becomes -1, which BoundedInputStream treats as "read to
                // end of stream". A non-numeric value throws NumberFormatException and ends in a
                // 400.
                long length = lengthHeader == null ? -1 : Long.parseLong(lengthHeader);
                // A bad or missing name, an unknown archive type or a failed rename throws here,
                // and the client gets a 400 carrying the exception's message.
                String name = server.receive(query.get("to"), query.get("name"), new BoundedInputStream(in, length));
                respond(out, 200, "application/json", ("{\"ok\":true,\"name\":\"" + escapeHeaderValue(name) + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                // A known path with the wrong method, such as POST /, also gets 404.
                respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.w("FileTransferServer", "request failed: " + e.getMessage());
            try {
                // The reply text is the exception message, or "null" when it has none. If the
                // socket can no longer be written to, the error reply is dropped.
                respond(socket.getOutputStream(), 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
    }

    /** The JSON array of books (folders first) or fonts. */
    public final String listFiles(String to) {
        List<String> entries = new ArrayList<>();
        // Any value other than "fonts", including a missing to, lists the Books folder.
        if ("fonts".equals(to)) {
            File[] fonts = ReaderUtils.getFontsDir(this.context).listFiles();
            for (File font : sorted(fonts)) {
                entries.add((String) new FileEntryJson(this, 0).invoke(font));
            }
        } else {
            // File.listFiles returns null when the folder is missing; sorted turns that into an
            // empty list, so the reply is [].
            File[] files = booksDir().listFiles();
            // Two passes over the same sorted list put every folder before every file. The three
            // FileEntryJson kinds separate fonts, folders and book files.
            for (File file : sorted(files)) {
                if (file.isDirectory()) {
                    entries.add((String) new FileEntryJson(this, 1).invoke(file));
                }
            }
            for (File file : sorted(files)) {
                if (file.isFile()) {
                    entries.add((String) new FileEntryJson(this, 2).invoke(file));
                }
            }
        }
        // Each entry is already JSON text, so joining the entries with commas inside brackets
        // yields a JSON array.
        return "[" + String.join(",", entries) + "]";
    }

    private static List<File> sorted(File[] files) {
        List<File> list = new ArrayList<>();
        if (files != null) {
            java.util.Collections.addAll(list, files);
        }
        // compareToIgnoreCase puts "b.epub" before "C.epub", where plain compareTo would put
        // "C.epub" first.
        list.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return list;
    }

    /** Sends a file from the Books folder; paths leading outside it are refused. */
    public final void download(OutputStream out, String path) throws Exception {
        // Both sides are made canonical, so ".." parts and symbolic links are resolved before the
        // prefix test.
        File books = booksDir().getCanonicalFile();
        // The path is relative to the storage root, as in "/Books/a.epub"; a null path goes
        // straight to the 404.
        File file = path == null ? null : new File(Environment.getExternalStorageDirectory(), path).getCanonicalFile();
        // The added separator makes "/Books2/x" fail the prefix test, and it leaves out the Books
        // folder itself. Directories and missing files also get 404.
        if (file == null || !file.isFile() || !file.getPath().startsWith(books.getPath() + File.separator)) {
            respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The header is built here rather than by respond because the body is streamed from the
        // file, with its length taken from file.length().
        String head = "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + file.length()
                + "\r\nContent-Disposition: attachment; filename=\"" + escapeHeaderValue(file.getName()) + "\"\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.flush();
    }

    /** Stores one uploaded file and reports it; returns the name it was saved under. */
    public final String receive(String to, String name, InputStream body) throws Exception {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Missing file name");
        }
        // Only the last path part of the name is kept, so an upload cannot leave its folder.
        name = new File(name.replace('\\', '/')).getName();
        // getName yields "" for "/" and ".." for "a/..". Either would name a folder rather than a
        // file, so both are refused.
        if (name.isEmpty() || name.equals("..") || name.equals(".")) {
            throw new IllegalArgumentException("Bad file name");
        }
        if ("dictionaries".equals(to)) {
            installDictionary(this.context, name, body);
        } else {
            // Any to other than "dictionaries" or "fonts", or none at all, stores the file in
            // Books.
            File dir = "fonts".equals(to) ? ReaderUtils.getFontsDir(this.context) : booksDir();
            dir.mkdirs();
            // The body goes to name.part first, so an interrupted upload leaves only the .part
            // file and never a partial file under the final name.
            File part = new File(dir, name + ".part");
            try (OutputStream out = new FileOutputStream(part)) {
                copy(body, out);
            }
            File target = new File(dir, name);
            // An existing file with the same name is removed first, so a re-upload replaces it.
            target.delete();
            // On failure the .part file is removed, and the thrown error becomes a 400 for the
            // client.
            if (!part.renameTo(target)) {
                part.delete();
                throw new IllegalStateException("Could not save " + name);
            }
        }
        String received = name;
        // received is a final copy for the lambda. Posting to the main looper runs the callback on
        // the main thread, not on the request's thread.
        new Handler(Looper.getMainLooper()).post(() -> this.onReceived.invoke(received));
        return name;
    }

    /**
     * Unpacks a StarDict .zip or .tar.gz into filesDir/dictionaries/<archive name>/, keeping only
     * the dictionary files (ReaderUtils.extractDictionaryEntry, 512 MB in all).
     */
    public static void installDictionary(Context context, String archiveName, InputStream body) throws Exception {
        String lower = archiveName.toLowerCase(Locale.ROOT);
        // "Oxford.tar.gz" gives 7, and "Oxford.tgz" or "Oxford.zip" gives 4, so the folder is
        // "Oxford". The test runs on the lower-case copy but the cut is made on the original name,
        // so "Dict.ZIP" keeps the folder name "Dict".
        int suffix = lower.endsWith(".tar.gz") ? 7 : lower.endsWith(".tgz") || lower.endsWith(".zip") ? 4 : 0;
        if (suffix == 0) {
            throw new IllegalArgumentException("Send a StarDict dictionary as .zip or .tar.gz");
        }
        File dir = new File(ReaderUtils.getDictionariesDir(context), archiveName.substring(0, archiveName.length() - suffix));
        dir.mkdirs();
        KeepStreamFunction keep = new KeepStreamFunction(dir, new Ref.LongRef(), 0);
        // ".tar.gz" and ".tgz" both take the else branch, where the body is gunzipped and then
        // read as a tar.
        if (lower.endsWith(".zip")) {
            ZipInputStream zip = new ZipInputStream(body);
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Directory entries are skipped. Each file entry is handed over with the
                // ZipInputStream at its data, and getNextEntry then skips whatever was left
                // unread.
                if (!entry.isDirectory()) {
                    keep.invoke(entry.getName(), zip);
                }
            }
        } else {
            ReaderUtils.readTar(new java.io.BufferedInputStream(new GZIPInputStream(body)), keep);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        // Copies in 64 KiB blocks until read returns -1; with BoundedInputStream that happens at
        // the end of Content-Length.
        byte[] buf = new byte[65536];
        for (int n = in.read(buf); n >= 0; n = in.read(buf)) {
            out.write(buf, 0, n);
        }
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws Exception {
        // Only 200, 404 and 400 are passed in: 200 maps to OK, 404 to Not Found, and every other
        // status to Bad Request.
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : "Bad Request";
        // An exact Content-Length together with Connection: close tells the browser where the body
        // ends, matching the one request served per socket.
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads byte by byte up to LF and drops every CR. The bytes are decoded as UTF-8 together,
        // so multi-byte characters survive; at end of stream whatever was read so far is returned.
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static Map<String, String> parseQuery(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        // "to=books&name=a+b%2Eepub" gives {to=books, name=a b.epub}, because URLDecoder turns '+'
        // into a space. Pairs with no '=' or an empty name are skipped, and a repeated name keeps
        // its last value.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** The request body: Content-Length bytes, or up to the end of the stream when none is given. */
    static final class BoundedInputStream extends java.io.FilterInputStream {
        /**
         * Bytes still allowed to be read from the body.
         */
        long remaining;

        BoundedInputStream(InputStream in, long length) {
            super(in);
            // A negative length, meaning no header was sent, makes the stream unbounded.
            this.remaining = length < 0 ? Long.MAX_VALUE : length;
        }

        @Override
        public int read() throws java.io.IOException {
            // The single-byte read goes through the bounded read so the count stays right. The &
            // 255 returns 0..255, so a 0xFF byte is not mistaken for end of stream.
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 255;
        }

        @Override
        public int read(byte[] b, int off, int len) throws java.io.IOException {
            // Once the count is used up, the stream reports its end even if the socket has more
            // data. The copy therefore stops at the end of the body without waiting for the client
            // to close.
            if (this.remaining <= 0) {
                return -1;
            }
            // The min of an int and a long fits in an int. A result of 0 or -1 leaves remaining
            // unchanged.
            int n = super.read(b, off, (int) Math.min(len, this.remaining));
            if (n > 0) {
                this.remaining -= n;
            }
            return n;
        }
    }

    /**
     * The page sends the chosen files one after another with fetch. Each file goes as the raw POST
     * body, not multipart, named by an encoded query parameter. Afterwards the page reloads the
     * Books list from /files?to=books, and an entry becomes a link only when its JSON has
     * downloadUrl.
     */
    static final String UPLOAD_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>Send files</title></head><body>"
            + "<h1>Send files</h1>"
            + "<p>Books (.epub) <input type=\"file\" multiple onchange=\"send(this,'books')\"></p>"
            + "<p>Fonts (.ttf, .otf) <input type=\"file\" multiple onchange=\"send(this,'fonts')\"></p>"
            + "<p>Dictionaries (StarDict .zip, .tar.gz) <input type=\"file\" multiple onchange=\"send(this,'dictionaries')\"></p>"
            + "<p id=\"status\"></p><h2>Books</h2><ul id=\"books\"></ul>"
            + "<script>"
            + "async function send(input,to){for(const f of input.files){document.getElementById('status').textContent='Sending '+f.name;"
            + "const r=await fetch('/upload?to='+to+'&name='+encodeURIComponent(f.name),{method:'POST',body:f});"
            + "document.getElementById('status').textContent=(r.ok?'Sent ':'Failed ')+f.name;}list();}"
            + "async function list(){const items=await (await fetch('/files?to=books')).json();const ul=document.getElementById('books');ul.innerHTML='';"
            + "for(const e of items){const li=document.createElement('li');const a=document.createElement(e.downloadUrl?'a':'span');"
            + "a.textContent=e.name;if(e.downloadUrl)a.href=e.downloadUrl;li.appendChild(a);ul.appendChild(li);}}"
            + "list();</script></body></html>";
}
