package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CssSpanBuilderTest {
    @Rule
    public EpubBookTest books = new EpubBookTest();

    static ElementNode element(String tag, String classes, String style, int parent, int start, int end) {
        ElementNode node = new ElementNode(tag, "", classes.isEmpty() ? List.of() : List.of(classes.split(" ")), style, parent);
        node.textStart = start;
        node.textEnd = end;
        return node;
    }

    @Test
    public void appliesTheChapterStyleSheetByMatchingSelectorsAndSpecificity() throws Exception {
        EpubBook book = new EpubBook(books.epub("css.epub", true, Map.of()));
        String chapter = book.readChapterText(0).replace("</head>", "<style>h1 { text-align: center }</style></head>");
        CssSpanBuilder sheet = ReaderUtils.loadStyleSheet(book, 0, chapter);
        // @media blocks, pseudo-classes and attribute selectors are dropped
        assertEquals(4, sheet.elements.size());

        SpannableStringBuilder text = new SpannableStringBuilder("Chapter One\nIt began at dawn.\nSecond paragraph.");
        ArrayList<ElementNode> elements = new ArrayList<>();
        elements.add(element("body", "", "", -1, 0, 47));
        elements.add(element("h1", "", "", 0, 0, 11));
        elements.add(element("p", "first", "", 0, 12, 29));
        elements.add(element("p", "", "font-weight: bold", 0, 30, 47));
        SetPair result = sheet.buildSpans(text, elements, new RenderContext(600, 20f, 30, 0xff000000, 0xff888888));

        // font-size: 2em and the page break before the heading
        RelativeSizeSpan[] sizes = text.getSpans(0, 11, RelativeSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(2.0f, sizes[0].getSizeChange(), 0f);
        assertEquals(Set.of(0), result.unordered);
        // p.first outweighs "body > p", so only the last paragraph is italic; its style attribute adds bold
        StyleSpan[] styles = text.getSpans(12, 47, StyleSpan.class);
        assertEquals(2, styles.length);
        for (StyleSpan span : styles) {
            assertEquals(30, text.getSpanStart(span));
        }
        // margin-left 2em, and the negative text-indent becomes a hanging indent of 1em
        LeadingMarginSpan[] margins = text.getSpans(12, 29, LeadingMarginSpan.class);
        assertEquals(2, margins.length);
        int first = 0, rest = 0;
        for (LeadingMarginSpan margin : margins) {
            first += margin.getLeadingMargin(true);
            rest += margin.getLeadingMargin(false);
        }
        assertEquals(40, first);
        assertEquals(60, rest);
        // Lines with a hanging indent or a centred alignment are reported so no paragraph indent is added
        assertTrue(result.ordered.contains(0));
        assertTrue(result.ordered.contains(12));
    }

    @Test
    public void readsCssLengthsAgainstTheBaseFontSize() {
        RenderContext ctx = new RenderContext(600, 18f, 30, 0, 0);
        assertEquals(27f, CssSpanBuilder.parseLength(20f, ctx, "24px 2px"), 0.001f);
        assertEquals(40f, CssSpanBuilder.parseLength(20f, ctx, "2em"), 0.001f);
        assertEquals(18f, CssSpanBuilder.parseLength(20f, ctx, "12pt"), 0.001f);
        assertEquals(150f, CssSpanBuilder.parseLength(20f, ctx, "25%"), 0.001f);
        assertEquals(0f, CssSpanBuilder.parseLength(20f, ctx, "auto"), 0f);
        assertEquals(null, CssSpanBuilder.parseLength(20f, ctx, "thin"));
    }
}
