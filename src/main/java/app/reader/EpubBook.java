/*
 * Opens an EPUB archive once in the constructor and keeps only paths and metadata; chapter content
 * is read later by reopening the zip on each call. The constructor follows container.xml to the
 * package document and lets OpfHandler fill in the title, author, description, manifest maps,
 * chapter ids and resources. It then turns the chapter ids into zip entry paths and builds the
 * table of contents from the navigation document, or from the NCX file when that yields nothing.
 * All reads go through readEntry's 1 MiB cap, and resolvePath turns relative hrefs into archive
 * paths.
 */
package app.reader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

public final class EpubBook {
    public final File file;
    public final String author;
    public final String description;
    public final String title;
    public final List chapters;
    public final List resourcePaths;
    public final List toc;

    public EpubBook(File f) {
        try {
            this.file = f;
            HashMap documentPaths = new HashMap<>();
            ArrayList chaptersList = new ArrayList<>();
            ArrayList resources = new ArrayList<>();
            // One-element holder that the handlers write into: XmlHandler leaves the package path
            // here, and it is then overwritten with the normalized path before OpfHandler receives
            // it.
            String[] pending = {null};
            // Filled by OpfHandler: index 0 is read as the navigation document path and index 1 as
            // the manifest id of the NCX file.
            String[] tocSource = {null, null};
            HashMap itemPaths = new HashMap<>();
            StringBuilder title = new StringBuilder();
            StringBuilder authors = new StringBuilder();
            StringBuilder descriptions = new StringBuilder();
            try (ZipFile zip = new ZipFile(f)) {
                parseXml(readEntry(zip, "META-INF/container.xml"), new XmlHandler(0, pending));
                String packagePath = pending[0];
                if (packagePath == null) {
                    throw new IOException("Missing EPUB package");
                }

                // An empty base only validates and normalizes the path, e.g.
                // "./OEBPS//content.opf" becomes "OEBPS/content.opf".
                pending[0] = resolvePath("", packagePath);
                parseXml(readEntry(zip, pending[0]), new OpfHandler(title, authors, descriptions, tocSource, documentPaths, pending, itemPaths, chaptersList, resources));
                ArrayList chapterEntries = new ArrayList<>();
                // Chapter indexes used elsewhere follow the order of chaptersList; an id with no
                // manifest path or no zip entry fails the whole book.
                for (String id : (ArrayList<String>) chaptersList) {
                    String href = (String) documentPaths.get(id);
                    if (href == null || zip.getEntry(href) == null) {
                        throw new IOException("Missing or unsupported EPUB chapter");
                    }
                    chapterEntries.add(href);
                }

                if (chapterEntries.isEmpty()) {
                    throw new IOException("No readable chapters");
                }

                if (zip.getEntry("META-INF/encryption.xml") != null) {
                    parseXml(readEntry(zip, "META-INF/encryption.xml"), new XmlHandler(1, chapterEntries));
                }

                // A broken navigation document leaves the table of contents empty
                ArrayList tocEntries = new ArrayList<>();
                try {
                    String navPath = tocSource[0];
                    if (navPath != null) {
                        parseXml(readEntry(zip, navPath), new NavDocHandler(tocEntries, chapterEntries, navPath));
                    }
                } catch (Exception e) {
                    tocEntries.clear();
                }

                // The NCX file is only read when the navigation document gave nothing
                try {
                    if (tocEntries.isEmpty()) {
                        String ncxId = tocSource[1];
                        if (ncxId != null && itemPaths.get(ncxId) != null) {
                            String ncxPath = (String) itemPaths.get(tocSource[1]);
                            parseXml(readEntry(zip, ncxPath), new NcxHandler(tocEntries, chapterEntries, ncxPath));
                        }
                    }
                } catch (Exception e) {
                    tocEntries.clear();
                }

                this.toc = Collections.unmodifiableList(tocEntries);
                this.chapters = Collections.unmodifiableList(chapterEntries);
                this.resourcePaths = Collections.unmodifiableList(resources);
            }

            this.author = authors.toString().trim();
            this.description = descriptions.toString().trim();
            // A blank title falls back to the archive's file name.
            this.title = title.toString().trim().isEmpty() ? f.getName() : title.toString().trim();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String readChapterText(int index) {
        // Opens the archive again for each call and closes it before returning, so the object
        // holds no open handle between reads.
        try (ZipFile zip = new ZipFile(this.file)) {
            byte[] bytes = readEntry(zip, (String) this.chapters.get(index));
            // A UTF-16 byte order mark selects UTF-16
            String charset = bytes.length >= 2 && (bytes[0] == -1 && bytes[1] == -2 || bytes[0] == -2 && bytes[1] == -1) ? "UTF-16" : "UTF-8";
            return new String(bytes, charset);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] readEntry(ZipFile zip, String name) {
        try {
            ZipEntry entry = zip.getEntry(name);
            if (entry == null) {
                throw new IOException("Missing EPUB entry: " + name);
            } else if (entry.getSize() > 1048576L) {
                throw new IOException("EPUB section exceeds the 1 MiB low-memory limit. Use Open with for this book.");
            }

            try (InputStream input = zip.getInputStream(entry);
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] data = new byte[8192];
                while (true) {
                    int len = input.read(data);
                    if (len == -1) {
                        return output.toByteArray();
                    }

                    // The declared size may be wrong, so the limit is checked while reading
                    if (output.size() + len > 1048576) {
                        // Example: with 1,044,480 bytes collected and 8,192 more read, the total
                        // of 1,052,672 exceeds 1,048,576 and reading stops.
                        throw new IOException("EPUB section is too large");
                    }

                    output.write(data, 0, len);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final byte[] readChapterBytes(int index, String resource) throws IOException {
        try (ZipFile zip = new ZipFile(this.file)) {
            // Any "#fragment" is cut off and the rest is resolved against the chapter's own path,
            // e.g. chapter "OEBPS/text/c1.xhtml" with "../img/a.png#x" reads "OEBPS/img/a.png".
            return readEntry(zip, resolvePath((String) this.chapters.get(index), resource.contains("#") ? resource.substring(0, resource.indexOf('#')) : resource));
        }
    }

    public static String resolvePath(String base, String href) {
        // Spaces are escaped so URI.create accepts them, and getPath decodes them again; a
        // malformed href makes URI.create throw IllegalArgumentException, the same type as the
        // rejections below.
        URI uri = URI.create(href.replace(" ", "%20"));
        if (uri.isAbsolute() || uri.getAuthority() != null) {
            throw new IllegalArgumentException("External EPUB resource");
        } else {
            String path = uri.getPath();
            if (path != null && !path.startsWith("/") && path.indexOf('\\') < 0) {
                ArrayDeque<String> parts = new ArrayDeque<>();
                // The base is treated as a file: everything after its last slash is dropped, and a
                // base with no slash adds nothing, as with the package path resolved against "".
                String input = base.contains("/") ? base.substring(0, base.lastIndexOf('/') + 1) : "";
                input = input + path;

                for (String part : input.split("/")) {
                    if (part.equals("..")) {
                        if (parts.isEmpty()) {
                            throw new IllegalArgumentException("EPUB path escapes archive");
                        }
                        parts.removeLast();
                    } else if (!part.isEmpty() && !part.equals(".")) {
                        parts.addLast(part);
                    }
                }

                return String.join("/", parts);
            } else {
                throw new IllegalArgumentException("Invalid EPUB path");
            }
        }
    }

    public static void addTocEntry(ArrayList entries, ArrayList resources, String navigationPath, String href, String label, int level) {
        if (href != null && !label.trim().isEmpty()) {
            int separator = href.indexOf('#');
            String fragment = separator >= 0 ? href.substring(separator + 1) : "";

            try {
                // Only links whose resolved path appears in the resources list become entries, and
                // each entry stores that list index with the fragment kept separately.
                int chapterIndex = resources.indexOf(resolvePath(navigationPath, separator >= 0 ? href.substring(0, separator) : href));
                if (chapterIndex >= 0) {
                    // Runs of whitespace collapse to one space, e.g. "  Part\n  One " becomes
                    // "Part One"; negative levels are clamped to 0.
                    String text = label.trim().replaceAll("\\s+", " ");
                    entries.add(new TocEntry(chapterIndex, Math.max(0, level), text, fragment));
                }
            } catch (IllegalArgumentException ignored) {
                // Links that cannot be resolved are skipped
            }
        }
    }

    public static void parseXml(byte[] xml, DefaultHandler2 handler) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            SafeXmlHandler guard = new SafeXmlHandler();
            reader.setEntityResolver(guard);
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", guard);
            // A DOCTYPE declaration without an internal subset is removed before parsing
            boolean hasDoctype = new String(xml, 0, Math.min(xml.length, 1024), "ISO-8859-1").contains("<!DOCTYPE");
            // The first 1024 bytes are decoded as ISO-8859-1, which maps each byte to one char, to
            // look for the marker. When it is found, the document is decoded as UTF-8 and the
            // case-insensitive pattern, anchored at the start, drops a leading byte order mark and
            // the first DOCTYPE without "[", keeping whitespace and any XML declaration through
            // $1.
            reader.parse(hasDoctype
                    ? new InputSource(new StringReader(new String(xml, "UTF-8")
                    .replaceFirst("(?is)^\\uFEFF?(\\s*(<\\?xml[^>]*>)?\\s*)<!DOCTYPE[^>\\[]*>", "$1")))
                    : new InputSource(new ByteArrayInputStream(xml)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions pass without
        // a throws clause; writing "throw sneakyThrow(t)" tells the compiler that the path ends
        // there.
        throw (T) thrown;
    }
}
