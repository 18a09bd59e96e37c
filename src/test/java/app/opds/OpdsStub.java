package app.opds;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.tools.ToolProvider;

/** Runs stubs/OpdsServer.java in this process on 127.0.0.1, compiled from its one source file. */
final class OpdsStub implements AutoCloseable {
    final HttpServer server;
    final String url;

    private static File classes;
    private final SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();

    OpdsStub(File folder, String credentials) throws Exception {
        this(folder, credentials, "basic", 0);
    }

    /** With method oauth/password or oauth/implicit the catalog is on HTTPS, trusted here as the start command's trust store setting does. */
    OpdsStub(File folder, String credentials, String method, int lifetime) throws Exception {
        if (classes == null) {
            classes = Files.createTempDirectory("opds-stub").toFile();
            if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), "stubs/OpdsServer.java") != 0) {
                throw new IllegalStateException("stubs/OpdsServer.java does not compile");
            }
        }
        ClassLoader loader = new URLClassLoader(new URL[]{classes.toURI().toURL()}, ClassLoader.getPlatformClassLoader());
        server = (HttpServer) loader.loadClass("OpdsServer").getMethod("start", int.class, File.class, String.class, String.class, int.class)
                .invoke(null, 0, folder, credentials, method, lifetime);
        url = (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
        if (server instanceof HttpsServer) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = Files.newInputStream(new File(folder, "catalog-host.p12").toPath())) {
                keys.load(in, "catalog".toCharArray());
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        }
    }

    @Override
    public void close() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
    }

    /** Writes a minimal EPUB (container, package document, one chapter, a cover unless null) with the given title and author. */
    static File epub(File folder, String name, String title, String author, byte[] cover) throws Exception {
        File file = new File(folder, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>" + author
                    + "</dc:creator></metadata><manifest><item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + (cover == null ? "" : "<item id=\"cover\" href=\"images/cover.png\" media-type=\"image/png\" properties=\"cover-image\"/>") + "</manifest>"
                    + "<spine><itemref idref=\"c1\"/></spine></package>");
            if (cover != null) {
                zip.putNextEntry(new ZipEntry("OEBPS/images/cover.png"));
                zip.write(cover);
                zip.closeEntry();
            }
            put(zip, "OEBPS/c1.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>" + title + "</p></body></html>");
        }
        return file;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
