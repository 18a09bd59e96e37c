package app.books;

import android.app.Application;
import android.util.Xml;

import app.catalog.Book;
import app.opds.KindleLibbyScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.xmlpull.v1.XmlPullParser;

/**
 * The local library: finds EPUB files under the storage folders (BookFileScanner) and reads each
 * one's title, author and cover. Covers are copied out of the books into cacheDir/covers.
 */
public final class AppHolder {
    public final Object application;
    public final KindleLibbyScanner kindleScanner;
    public final Object settings;
    public final Lazy coversDir;

    public AppHolder(Application application, KindleLibbyScanner kindleScanner) {
        this.application = application;
        this.kindleScanner = kindleScanner;
        this.settings = kindleScanner.settings;
        // The same folder as BrowseAction kind 3, which stays out of the build with ReaderActivity.
        this.coversDir = LazyKt.lazy(() -> {
            File covers = new File(application.getCacheDir(), "covers");
            covers.mkdirs();
            return covers;
        });
    }

    /**
     * Adds the EPUB files under dir to result, going down depth more folder levels. Hidden files
     * and folders are skipped. seen holds the canonical paths of the files found, so a book
     * reached from two roots is listed once; scanned holds each folder's canonical path with the
     * depth it was scanned at, so a folder is scanned again only when reached with more depth.
     */
    public static void scanDirectory(File dir, List result, Set seen, Map scanned, int depth) {
        String path = canonicalPath(dir);
        Integer before = (Integer) scanned.get(path);
        if (before != null && before >= depth) {
            return;
        }
        scanned.put(path, depth);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth > 0) {
                    scanDirectory(file, result, seen, scanned, depth - 1);
                }
            } else if (name.toLowerCase(Locale.ROOT).endsWith(".epub") && file.isFile() && seen.add(canonicalPath(file))) {
                result.add(file);
            }
        }
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * Reads dc:title and dc:creator from the book's package document, and copies its cover image
     * (EPUB 3 cover-image item, else the EPUB 2 cover meta) into the covers folder. A missing
     * title falls back to the file name; a book that is not a readable EPUB throws.
     */
    public static Book readBookMetadata(AppHolder appHolder, File file) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            String opfPath = null;
            XmlPullParser container = parse(zip, "META-INF/container.xml");
            while (container.next() != XmlPullParser.END_DOCUMENT) {
                if (container.getEventType() == XmlPullParser.START_TAG && container.getName().equals("rootfile")) {
                    opfPath = container.getAttributeValue(null, "full-path");
                    break;
                }
            }
            if (opfPath == null) {
                throw new IOException("No package document in " + file);
            }
            String title = "";
            String author = "";
            String coverId = null;
            String coverHref = null;
            Map hrefById = new java.util.HashMap();
            XmlPullParser opf = parse(zip, opfPath);
            while (opf.next() != XmlPullParser.END_DOCUMENT) {
                if (opf.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = opf.getName();
                if (tag.equals("title") && title.isEmpty()) {
                    title = opf.nextText().trim();
                } else if (tag.equals("creator") && author.isEmpty()) {
                    author = opf.nextText().trim();
                } else if (tag.equals("meta") && "cover".equals(opf.getAttributeValue(null, "name"))) {
                    coverId = opf.getAttributeValue(null, "content");
                } else if (tag.equals("item")) {
                    String href = opf.getAttributeValue(null, "href");
                    String properties = opf.getAttributeValue(null, "properties");
                    hrefById.put(opf.getAttributeValue(null, "id"), href);
                    if (properties != null && (" " + properties + " ").contains(" cover-image ")) {
                        coverHref = href;
                    }
                }
            }
            if (coverHref == null && coverId != null) {
                coverHref = (String) hrefById.get(coverId);
            }
            if (title.isEmpty()) {
                title = kotlin.io.FilesKt.getNameWithoutExtension(file);
            }
            String coverPath = coverHref == null ? null : extractCover(appHolder, zip, file, resolve(opfPath, coverHref));
            return new Book(file.getAbsolutePath(), title, author, coverPath, file.lastModified());
        }
    }

    private static XmlPullParser parse(ZipFile zip, String name) throws Exception {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("Missing " + name);
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(zip.getInputStream(entry), null);
        return parser;
    }

    private static String resolve(String opfPath, String href) throws Exception {
        String decoded = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        String resolved = new URI(null, null, "/" + opfPath, null).resolve(new URI(null, null, decoded, null)).getPath();
        return resolved.startsWith("/") ? resolved.substring(1) : resolved;
    }

    /** Copies the cover once per book version; the file name comes from the book path. */
    private static String extractCover(AppHolder appHolder, ZipFile zip, File book, String entryName) {
        ZipEntry entry = zip.getEntry(entryName);
        if (entry == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest(book.getAbsolutePath().getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            File cover = new File((File) appHolder.coversDir.getValue(), name + ".image");
            if (!cover.isFile() || cover.lastModified() < book.lastModified()) {
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(cover)) {
                    byte[] buf = new byte[65536];
                    for (int n = in.read(buf); n >= 0; n = in.read(buf)) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    cover.delete();
                    throw e;
                }
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
