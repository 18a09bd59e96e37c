package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterConversionTest {
    @Rule
    public EpubBookTest books = new EpubBookTest();

    static RichTextHolder convert(EpubBook book, int chapter, boolean keepWhitespace) throws Exception {
        HtmlToSpannedConverter converter = new HtmlToSpannedConverter(book.readChapterText(chapter), ((Number) book.resourcePaths.get(chapter)).intValue(),
                2f, 600, true, (elements, index) -> keepWhitespace, (source, alt) -> {
                    ColorDrawable drawable = new ColorDrawable(0xff000000);
                    drawable.setBounds(0, 0, 40, 20);
                    return drawable;
                });
        return converter.parse();
    }

    @Test
    public void convertsAChapterWithItsFootnoteLinkAnchorsStyleSheetAndPositions() throws Exception {
        EpubBook book = new EpubBook(books.epub("book.epub", true, Map.of()));
        RichTextHolder chapter = convert(book, 0, false);
        SpannableStringBuilder text = chapter.text;

        assertEquals("Chapter One\nIt began1 at dawn.\nSecond paragraph.", text.toString());
        // The footnote reference keeps its link, and ids become anchors for fragment links
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("ch2.xhtml#n1", links[0].getURL());
        assertEquals(20, text.getSpanStart(links[0]));
        assertEquals(Integer.valueOf(31), chapter.ids.get("part"));
        assertEquals(Integer.valueOf(20), chapter.ids.get("r1"));
        // h1 is bold and 1.5 times larger before the style sheet runs
        assertEquals(1.5f, text.getSpans(0, 11, RelativeSizeSpan.class)[0].getSizeChange(), 0f);

        // The book's style sheet then applies to the converted elements: 2em replaces the h1 scale
        CssSpanBuilder sheet = ReaderUtils.loadStyleSheet(book, 0, book.readChapterText(0));
        SetPair layout = sheet.buildSpans(text, chapter.elements, new RenderContext(600, 20f, 30, 0xff000000, 0xff888888));
        RelativeSizeSpan[] sizes = text.getSpans(0, 11, RelativeSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(2f, sizes[0].getSizeChange(), 0f);
        assertTrue(layout.unordered.contains(0));
        assertEquals(2, text.getSpans(12, 29, LeadingMarginSpan.class).length);

        // Positions map XHTML paths back to offsets in the rendered text
        TextPositionIndex positions = chapter.styles;
        assertNotNull(positions);
        assertEquals(Integer.valueOf(31), positions.resolveOffset("/body/DocFragment[1]/body/p[2]/text()[1]"));
        assertEquals(Integer.valueOf(38), positions.resolveOffset("/body/DocFragment[1]/body/p[2]/i[1]/text()[1].0"));
    }

    @Test
    public void keepsTablesImagesAndPreformattedTextApart() throws Exception {
        String ch2 = EpubBookTest.CH2.replace("</body>", "<table><tr><td>a</td><td>b c</td></tr></table>"
                + "<p>Map: <img src=\"../img/map.png\" alt=\"map\"/></p><pre>x  y\r\nz</pre><script>var s = 1;</script></body>");
        EpubBook book = new EpubBook(books.epub("table.epub", true, Map.of("OEBPS/text/ch2.xhtml", ch2)));
        RichTextHolder chapter = convert(book, 1, false);
        String text = chapter.text.toString();

        assertEquals("Notes\n1 The footnote text.\na b c\nMap: \ufffc\nx  y\nz", text);
        assertEquals(1, chapter.text.getSpans(0, text.length(), CellSpan.class).length);
        ImageSpan[] images = chapter.text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(text.indexOf('\ufffc'), chapter.text.getSpanStart(images[0]));
        // The spine position (2) of the second chapter names its DocFragment
        assertEquals(Integer.valueOf(text.indexOf("The")), chapter.styles.resolveOffset("/body/DocFragment[3]/body/p[1]/text()[1].1"));
    }

    @Test
    public void cutsAFootnoteOutOfTheBlockThatHoldsItsTarget() throws Exception {
        String ch2 = EpubBookTest.CH2.replace("</body>", "<p>Closed.</p><div><p>Closed too.</p><a id=\"n2\">2</a> The second note.</div></body>");
        EpubBook book = new EpubBook(books.epub("notes.epub", true, Map.of("OEBPS/text/ch2.xhtml", ch2)));

        assertEquals("1 The footnote text.", new ChapterTextLoader("#n1", book, 1, null).invokeSuspend(kotlin.Unit.INSTANCE));
        // An inline target after closed paragraphs is cut from the div that is still open there
        assertEquals("Closed too.\n2 The second note.", new ChapterTextLoader("#n2", book, 1, null).invokeSuspend(kotlin.Unit.INSTANCE));
    }
}
