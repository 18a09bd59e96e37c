package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

public class EpubBookTest extends TemporaryFolder {
    @Rule
    public TemporaryFolder folder = this;

    static final String CONTAINER = "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
            + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>";

    static String opf(boolean nav) {
        return "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Two Chapters</dc:title><dc:creator>A. Writer</dc:creator><dc:language>en</dc:language></metadata>"
                + "<manifest>" + (nav ? "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" : "")
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                + "<item id=\"css\" href=\"css/book.css\" media-type=\"text/css\"/>"
                + "<item id=\"c1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"nav\" linear=\"no\"/><itemref idref=\"c2\"/></spine></package>";
    }

    static final String NAV = "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><body>"
            + "<nav epub:type=\"toc\"><ol><li><a href=\"text/ch1.xhtml\">Chapter   One</a><ol><li><a href=\"text/ch1.xhtml#part\">Part</a></li></ol></li>"
            + "<li><a href=\"text/ch2.xhtml#notes\">Notes</a></li><li><a href=\"missing.xhtml\">Gone</a></li></ol></nav>"
            + "<nav epub:type=\"landmarks\"><ol><li><a href=\"text/ch2.xhtml\">Landmark</a></li></ol></nav></body></html>";

    static final String NCX = "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><docTitle><text>Ignored</text></docTitle><navMap>"
            + "<navPoint id=\"p1\"><navLabel><text>First</text></navLabel><content src=\"text/ch1.xhtml\"/>"
            + "<navPoint id=\"p2\"><navLabel><text>Inner</text></navLabel><content src=\"text/ch1.xhtml#part\"/></navPoint></navPoint>"
            + "<navPoint id=\"p3\"><navLabel><text>Second</text></navLabel><content src=\"text/ch2.xhtml\"/></navPoint></navMap></ncx>";

    static final String CH1 = "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>One</title>"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"../css/book.css\"/></head>"
            + "<body><h1>Chapter One</h1><p class=\"first\">It began<a href=\"ch2.xhtml#n1\" id=\"r1\">1</a> at dawn.</p>"
            + "<p id=\"part\">Second <i>paragraph</i>.</p></body></html>";

    static final String CH2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Two</title></head>"
            + "<body><h1 id=\"notes\">Notes</h1><p id=\"n1\"><a href=\"ch1.xhtml#r1\">1</a> The footnote text.</p></body></html>";

    static final String CSS = "p.first { text-indent: -1em; margin-left: 2em; font-style: normal } h1 { font-size: 2em; page-break-before: always }\n"
            + "@media print { p { color: red } } a:hover, p[lang] { color: blue } body > p { font-style: italic }";

    /** Builds a two-chapter EPUB; extra entries are added or replace the defaults. */
    File epub(String name, boolean nav, Map<String, String> extra) throws Exception {
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("mimetype", "application/epub+zip");
        entries.put("META-INF/container.xml", CONTAINER);
        entries.put("OEBPS/content.opf", opf(nav));
        if (nav) entries.put("OEBPS/nav.xhtml", NAV);
        entries.put("OEBPS/toc.ncx", NCX);
        entries.put("OEBPS/css/book.css", CSS);
        entries.put("OEBPS/text/ch1.xhtml", CH1);
        entries.put("OEBPS/text/ch2.xhtml", CH2);
        entries.putAll(extra);
        File file = new File(folder.getRoot(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (Map.Entry<String, String> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void opensAnEpub3BookWithItsSpineMetadataAndNavTableOfContents() throws Exception {
        EpubBook book = new EpubBook(epub("book.epub", true, Map.of()));

        assertEquals("Two Chapters", book.title);
        assertEquals("A. Writer", book.author);
        // linear="no" items stay out of the chapters, and their spine positions are kept
        assertEquals(java.util.List.of("OEBPS/text/ch1.xhtml", "OEBPS/text/ch2.xhtml"), book.chapters);
        assertEquals(java.util.List.of(0, 2), book.resourcePaths);
        assertTrue(book.readChapterText(1).contains("The footnote text."));
        assertEquals("p.first", new String(book.readChapterBytes(0, "../css/book.css#x"), StandardCharsets.UTF_8).substring(0, 7));

        // The nav document wins over the NCX; the landmarks nav and unknown targets are left out
        assertEquals(3, book.toc.size());
        TocEntry first = (TocEntry) book.toc.get(0);
        TocEntry part = (TocEntry) book.toc.get(1);
        TocEntry notes = (TocEntry) book.toc.get(2);
        assertEquals("Chapter One", first.title);
        assertEquals(0, first.depth);
        assertEquals(0, part.chapterIndex);
        assertEquals(1, part.depth);
        assertEquals("part", part.fragment);
        assertEquals(1, notes.chapterIndex);
        assertEquals("notes", notes.fragment);
    }

    @Test
    public void readsTheNcxWhenThereIsNoNavDocument() throws Exception {
        EpubBook book = new EpubBook(epub("ncx.epub", false, Map.of()));

        assertEquals(3, book.toc.size());
        assertEquals("First", ((TocEntry) book.toc.get(0)).title);
        assertEquals(1, ((TocEntry) book.toc.get(1)).depth);
        assertEquals(1, ((TocEntry) book.toc.get(2)).chapterIndex);
    }

    @Test
    public void refusesEncryptedChaptersButNotEncryptedFonts() throws Exception {
        String encryption = "<?xml version=\"1.0\"?><encryption xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" xmlns:enc=\"http://www.w3.org/2001/04/xmlenc#\">"
                + "<enc:EncryptedData><enc:CipherData><enc:CipherReference URI=\"%s\"/></enc:CipherData></enc:EncryptedData></encryption>";
        try {
            new EpubBook(epub("drm.epub", true, Map.of("META-INF/encryption.xml", String.format(encryption, "OEBPS/text/ch2.xhtml"))));
            fail("an encrypted chapter must be refused");
        } catch (Exception e) {
            assertTrue(e instanceof SAXException);
            assertEquals("DRM-protected EPUBs require an external reader", e.getMessage());
        }
        // Obfuscated fonts only: the book still opens
        EpubBook book = new EpubBook(epub("font.epub", true, Map.of("META-INF/encryption.xml", String.format(encryption, "OEBPS/fonts/a.otf"))));
        assertEquals(2, book.chapters.size());
    }

    @Test
    public void rejectsOversizedSectionsDoctypeEntitiesAndEscapingPaths() throws Exception {
        StringBuilder big = new StringBuilder(CH2.replace("</body>", ""));
        while (big.length() <= 1048576) big.append("<p>filler text</p>");
        EpubBook book = new EpubBook(epub("big.epub", true, Map.of("OEBPS/text/ch2.xhtml", big + "</body></html>")));
        try {
            book.readChapterText(1);
            fail("a section over 1 MiB must be refused");
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("Use Open with for this book"));
        }

        String entityOpf = "<?xml version=\"1.0\"?><!DOCTYPE package [<!ENTITY t \"Evil\">]>" + opf(true).substring(21).replace("Two Chapters", "&t;");
        try {
            new EpubBook(epub("entity.epub", true, Map.of("OEBPS/content.opf", entityOpf)));
            fail("an internal DTD subset must be refused");
        } catch (Exception e) {
            assertTrue(e instanceof SAXException);
        }
        // A plain DOCTYPE is removed before parsing
        String doctypeOpf = "<?xml version=\"1.0\"?><!DOCTYPE package PUBLIC \"-//x//y\" \"http://example.invalid/x.dtd\">" + opf(true).substring(21);
        assertEquals("Two Chapters", new EpubBook(epub("doctype.epub", true, Map.of("OEBPS/content.opf", doctypeOpf))).title);

        assertEquals("OEBPS/img/a b.png", EpubBook.resolvePath("OEBPS/text/ch1.xhtml", "../img/./a b.png"));
        try {
            EpubBook.resolvePath("OEBPS/ch1.xhtml", "../../etc/passwd");
            fail("paths must stay inside the archive");
        } catch (IllegalArgumentException expected) {
        }
    }
}
