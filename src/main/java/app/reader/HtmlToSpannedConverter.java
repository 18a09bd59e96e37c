/*
 * Converts one chapter's XHTML string into a styled SpannableStringBuilder, plus the data a reader
 * needs to map positions back into the markup. parse drives an XmlPullParser; start tags go to
 * openElement and end tags are handled in the loop. Both methods share the openTags stack, the
 * elements list and the output text, and each open element remembers the text offset where it
 * started. Content is gathered only between the body start tag and the end tag that empties the
 * stack. Each text run is logged with a path built from element names and sibling positions. The
 * text, the text-node index, the element records and the anchor offsets are returned together in a
 * RichTextHolder.
 */
package app.reader;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.ResultKt;
import app.loader.PathTracker;
import app.loader.PathUtils;
import kotlin.jvm.functions.Function2;
import app.media.ImageGetter;
import kotlin.Pair;
import app.catalog.ui.SetUtils;
import app.catalog.ui.CollectionUtils;
import app.catalog.ui.ArrayUtils;
import app.catalog.ui.CollectionSizer;
import app.catalog.ui.ComposeHelpersKt;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.collections.CollectionsKt;
import app.html.ComposeHelpers;

/**
 * Meant for a single use: parse fills the instance's mutable fields and never resets them, so a
 * second call would append to the first result.
 */
public final class HtmlToSpannedConverter {
    /**
     * Tags that start and end on their own line, or are set apart by a space inside a table cell.
     * These are also the only tags, besides "a", whose href and align attributes are recorded.
     */
    public static final Set BLOCK_TAGS = SetUtils.setOf(new String[]{"p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "li", "ul", "ol", "dl", "dt", "dd", "section", "article", "aside", "header", "footer", "figure", "figcaption", "pre", "table", "tr", "caption", "hr", "nav", "address", "center", "main", "body", "hgroup", "details", "summary"});
    /**
     * Cell index ranges of the table row now open. It is null outside a row, so a cell that closes
     * outside a tr records nothing.
     */
    public ArrayList cellRanges;
    public final float textSize;
    /**
     * One record for every element opened inside body, in document order. A record's position in
     * this list is the element index used by OpenTag, the attributes map and parent links.
     */
    public final ArrayList elements = new ArrayList();
    public final ImageGetter imageGetter;
    public final String html;
    public final boolean applyAlignment;
    public final int spineIndex;
    /**
     * Called with the element list and the new element's index. A true result makes that element
     * keep its whitespace and line breaks as written.
     */
    public final Function2 tagPredicate;
    /**
     * Passed to each new ColumnSizer when a table opens.
     */
    public final int tableWidth;
    /**
     * Maps an id attribute to the text offset where its element begins.
     */
    public final HashMap anchors = new HashMap();
    /**
     * One ChapterLocation for each text run that has at least one visible character, in document
     * order.
     */
    public final ArrayList textNodes = new ArrayList();
    /**
     * Stack of the elements open now, innermost last. Its depth is capped at 64.
     */
    public final ArrayList openTags = new ArrayList();
    /**
     * Stack of ColumnSizer objects, one for each table open now. A closing tr adds its row to the
     * innermost one.
     */
    public final ArrayList tables = new ArrayList();
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Output offset where the current td or th cell's content begins.
     */
    public int cellStart;
    /**
     * Output offset where the current tr begins. Its CellSpan starts here.
     */
    public int rowStart;
    /**
     * Recorded attributes keyed by Integer element index. Only "a" and block elements have an
     * entry, and an entry holds only the href and align values that are not empty.
     */
    public final HashMap attributes = new HashMap();
    /**
     * Running count of code points in raw text runs, before any whitespace is collapsed. It gives
     * each text node its starting position in the uncollapsed character stream.
     */
    public int plainTextLength = 0;

    // Relative sizes for h1..h6
    public static final float[] HEADING_SCALES = new float[]{1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f};
    /**
     * Entity name to code point, registered with the parser before parsing starts. This lets named
     * HTML entities resolve even though the input is read as XML.
     */
    public static final LinkedHashMap ENTITIES;
    static {
        // Latin-1 entities map to consecutive code points starting at 160
        Iterable split = StringUtils.split("nbsp iexcl cent pound curren yen brvbar sect uml copy ordf laquo not shy reg macr deg plusmn sup2 sup3 acute micro para middot cedil sup1 ordm raquo frac14 frac12 frac34 iquest Agrave Aacute Acirc Atilde Auml Aring AElig Ccedil Egrave Eacute Ecirc Euml Igrave Iacute Icirc Iuml ETH Ntilde Ograve Oacute Ocirc Otilde Ouml times Oslash Ugrave Uacute Ucirc Uuml Yacute THORN szlig agrave aacute acirc atilde auml aring aelig ccedil egrave eacute ecirc euml igrave iacute icirc iuml eth ntilde ograve oacute ocirc otilde ouml divide oslash ugrave uacute ucirc uuml yacute thorn yuml", new char[]{' '});
        // Each name gets 160 plus its position in the space-separated list, so the second name
        // maps to 161.
        ArrayList entityList = new ArrayList(CollectionSizer.collectionSizeOrDefault(split, 10));
        int i = 0;
        for (Object obj : split) {
            int next = i + 1;
            // Stops the loop if the counter has wrapped past Integer.MAX_VALUE.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            entityList.add(new Pair((String) obj, Integer.valueOf(i + 160)));
            i = next;
        }
        Map map = ComposeHelpersKt.listToMap(entityList);
        Map mapOfPairs = ComposeHelpersKt.mapOfPairs(new Pair[]{new Pair("OElig", 338), new Pair("oelig", 339), new Pair("Scaron", 352), new Pair("scaron", 353), new Pair("Yuml", 376), new Pair("fnof", 402), new Pair("circ", 710), new Pair("tilde", 732), new Pair("ensp", 8194), new Pair("emsp", 8195), new Pair("thinsp", 8201), new Pair("zwnj", 8204), new Pair("zwj", 8205), new Pair("lrm", 8206), new Pair("rlm", 8207), new Pair("ndash", 8211), new Pair("mdash", 8212), new Pair("lsquo", 8216), new Pair("rsquo", 8217), new Pair("sbquo", 8218), new Pair("ldquo", 8220), new Pair("rdquo", 8221), new Pair("bdquo", 8222), new Pair("dagger", 8224), new Pair("Dagger", 8225), new Pair("bull", 8226), new Pair("hellip", 8230), new Pair("permil", 8240), new Pair("prime", 8242), new Pair("Prime", 8243), new Pair("lsaquo", 8249), new Pair("rsaquo", 8250), new Pair("euro", 8364), new Pair("trade", 8482), new Pair("larr", 8592), new Pair("uarr", 8593), new Pair("rarr", 8594), new Pair("darr", 8595), new Pair("harr", 8596), new Pair("minus", 8722), new Pair("infin", 8734), new Pair("ne", 8800), new Pair("le", 8804), new Pair("ge", 8805), new Pair("loz", 9674), new Pair("spades", 9824), new Pair("clubs", 9827), new Pair("hearts", 9829), new Pair("diams", 9830)});
        // The Latin-1 entries are inserted first and the extra pairs after them. If a name
        // appeared in both, the later value would win.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(mapOfPairs);
        ENTITIES = linkedHashMap;
    }

    /**
     * Only stores the settings; all work happens in parse.
     */
    public HtmlToSpannedConverter(String html, int spineIndex, float textSize, int tableWidth, boolean applyAlignment, Function2 tagPredicate, ImageGetter imageGetter) {
        this.html = html;
        this.spineIndex = spineIndex;
        this.textSize = textSize;
        this.tableWidth = tableWidth;
        this.applyAlignment = applyAlignment;
        this.tagPredicate = tagPredicate;
        this.imageGetter = imageGetter;
    }

    /**
     * Scans the attributes in index order and returns the value of the first one whose name
     * matches. Because namespace processing is on, the local name is compared. A missing attribute
     * and an empty one both give "", so callers test with length() > 0.
     */
    public static final String getAttribute(XmlPullParser xmlPullParser, String str) {
        Iterator it = ComposeHelpers.until(0, xmlPullParser.getAttributeCount()).iterator();
        Object found;
        while (true) {
            IntProgressionIterator intProgressionIterator = (IntProgressionIterator) it;
            if (!intProgressionIterator.hasNext()) {
                found = null;
                break;
            }
            found = intProgressionIterator.next();
            if (Intrinsics.areEqual(xmlPullParser.getAttributeName(((Number) found).intValue()), str)) {
                break;
            }
        }
        Integer num = (Integer) found;
        String attributeValue = num != null ? xmlPullParser.getAttributeValue(num.intValue()) : null;
        return attributeValue == null ? "" : attributeValue;
    }

    /**
     * Walks the pull-parser events once. Tag and text handling only runs after the body start tag.
     * At the end it strips trailing spaces and newlines and packs the results. It throws
     * IllegalArgumentException if the DOCTYPE declares an internal subset or if nesting goes past
     * 64 elements.
     */
    public final RichTextHolder parse() throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespaces on, getName returns the local name, so prefixed XHTML tags are matched
        // by their plain names.
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        try {
            // Relaxed mode lets the parser accept markup that is not well-formed XML. If the
            // parser rejects the feature, the exception is caught and parsing continues in strict
            // mode.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        StringReader stringReader = new StringReader(this.html);
        parser.setInput(stringReader);
        // Every entry of ENTITIES is turned into its character string before the first token is
        // read. Without this, entity references such as &nbsp; would not resolve.
        for (Map.Entry entry : (Set<Map.Entry>) ENTITIES.entrySet()) {
            String entityName = (String) entry.getKey();
            char[] chars = Character.toChars(((Number) entry.getValue()).intValue());
            Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
            parser.defineEntityReplacementText(entityName, new String(chars));
        }
        boolean inBody = false;
        // Nesting depth inside elements whose content is ignored
        int skipDepth = 0;
        // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT, 5
        // CDSECT, 6 ENTITY_REF and 10 DOCDECL. Before body, nextToken is used so the DOCTYPE event
        // is seen. Inside body, next is used, which merges adjacent text into a single TEXT event.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = inBody ? parser.next() : parser.nextToken()) {
            ArrayList stack = this.openTags;
            if (eventType != 2) {
                if (eventType != 3) {
                    // Text, CDATA and entity-reference events are all treated as character
                    // content.
                    if (eventType == 4 || eventType == 5 || eventType == 6) {
                        // Text is dropped when it is outside body, when it is inside a skipped
                        // element, or when no element is open.
                        if (inBody && skipDepth == 0 && !stack.isEmpty()) {
                            String text = parser.getText();
                            if (text == null) {
                                text = "";
                            }
                            OpenTag openTag = (OpenTag) CollectionUtils.last(stack);
                            // The text counter goes up for every text event, even one with only
                            // whitespace, so a text() index counts each text node of its parent.
                            openTag.tracker.textIndex++;
                            int textStart = this.plainTextLength;
                            // textStart is the code-point position of this run in the raw text.
                            // For example, after runs of 5 and 3 code points, a third run starts
                            // at 8.
                            this.plainTextLength = text.codePointCount(0, text.length()) + textStart;
                            int offset = 0;
                            int firstVisible = -1;
                            int lastVisible = -1;
                            while (offset < text.length()) {
                                int codePointAt = text.codePointAt(offset);
                                offset += Character.charCount(codePointAt);
                                SpannableStringBuilder builder = this.text;
                                // Preserved text is copied code point by code point. Only carriage
                                // returns are dropped, so CRLF line endings become single
                                // newlines.
                                if (openTag.preserve) {
                                    if (codePointAt == 13) {
                                        continue;
                                    }
                                    char[] chars = Character.toChars(codePointAt);
                                    Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                                    builder.append(new String(chars));
                                } else {
                                    // Space, tab, LF, CR and form feed count as whitespace. A
                                    // whitespace character adds a single space, and only when the
                                    // output does not already end in a space or newline. For
                                    // example, "  a \n b" placed after a newline yields "a b".
                                    if (codePointAt == 32 || codePointAt == 9 || codePointAt == 10 || codePointAt == 13 || codePointAt == 12) {
                                        // Collapse runs of whitespace into a single space
                                        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ' && builder.charAt(builder.length() - 1) != '\n') {
                                            builder.append(' ');
                                        }
                                        continue;
                                    }
                                    char[] chars = Character.toChars(codePointAt);
                                    Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                                    builder.append(new String(chars));
                                }
                                // The offsets of the first and last visible characters are tracked
                                // in output coordinates. Whitespace and no-break spaces do not
                                // count as visible.
                                if (!ReaderUtils.isWhitespaceOrNbsp(codePointAt)) {
                                    if (firstVisible < 0) {
                                        // The character was just appended, so its start is the
                                        // current length minus its UTF-16 length. A surrogate pair
                                        // gives length minus 2.
                                        firstVisible = this.text.length() - Character.charCount(codePointAt);
                                    }
                                    lastVisible = this.text.length();
                                }
                            }
                            // Runs with no visible character get no ChapterLocation, but they
                            // still used up a textIndex number.
                            if (firstVisible >= 0) {
                                PathTracker tracker = openTag.tracker;
                                int textIndex = tracker.textIndex;
                                // For example, the second text node under the body's first p gets
                                // the body path followed by "/p[1]/text()[2]".
                                String path = (String) tracker.path + "/text()[" + textIndex + "]";
                                this.textNodes.add(new ChapterLocation(path, text, firstVisible, lastVisible, textStart));
                                // Every open ancestor whose textStart is still unset takes this
                                // run's first visible offset, so each element starts at its first
                                // visible text.
                                Iterator it = stack.iterator();
                                while (it.hasNext()) {
                                    OpenTag ancestor = (OpenTag) it.next();
                                    ElementNode elementNode = (ElementNode) this.elements.get(ancestor.elementIndex);
                                    if (elementNode.textStart < 0) {
                                        ((ElementNode) this.elements.get(ancestor.elementIndex)).textStart = firstVisible;
                                    }
                                }
                            }
                        }
                    } else if (eventType == 10) {
                        // The DOCDECL text is checked only for an internal subset. Entities
                        // declared there are rejected instead of being expanded.
                        String docType = parser.getText();
                        if (docType == null) {
                            docType = "";
                        }
                        if (StringUtils.contains(docType, "[", false)) {
                            throw new IllegalArgumentException("Internal entities are not supported");
                        }
                    }
                } else if (inBody) {
                    // End tags inside a skipped subtree only unwind the skip counter and never pop
                    // the stack.
                    if (skipDepth > 0) {
                        skipDepth--;
                    } else if (!stack.isEmpty()) {
                        // The end tag is not compared with the name on top of the stack. It always
                        // closes the innermost open element.
                        Object removed = stack.remove(ArrayUtils.lastIndex(stack));
                        Intrinsics.checkNotNullExpressionValue(removed, "removeAt(...)");
                        OpenTag closedTag = (OpenTag) removed;
                        int elementIndex = closedTag.elementIndex;
                        Object element = this.elements.get(elementIndex);
                        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                        ElementNode closedNode = (ElementNode) element;
                        // An element that got a start but no end is closed at the offset field of
                        // the most recent text node. The end is never set before the element's own
                        // start.
                        if (closedNode.textStart >= 0 && closedNode.textEnd < 0) {
                            ChapterLocation chapterLocation = (ChapterLocation) CollectionUtils.lastOrNull(this.textNodes);
                            int textEnd = closedNode.textStart;
                            if (chapterLocation != null) {
                                textEnd = Math.max(chapterLocation.offset, textEnd);
                            }
                            closedNode.textEnd = textEnd;
                        }
                        String tagName = closedTag.name;
                        // String switches dispatch on hashCode, and equals then confirms the
                        // actual tag.
                        switch (tagName.hashCode()) {
                            case 3696:
                                // Trailing spaces are trimmed first, so a cell range covers only
                                // its content. An empty cell adds no range.
                                if (tagName.equals("td")) {
                                    trimTrailingSpace();
                                    int cellEnd = this.text.length();
                                    int start = this.cellStart;
                                    if (cellEnd > start) {
                                        ArrayList ranges = this.cellRanges;
                                        if (ranges != null) {
                                            ranges.add(ComposeHelpers.until(start, this.text.length()));
                                        }
                                    }
                                }
                                break;
                            case 3700:
                                if (tagName.equals("th")) {
                                    trimTrailingSpace();
                                    int cellEnd = this.text.length();
                                    int start = this.cellStart;
                                    if (cellEnd > start) {
                                        ArrayList ranges = this.cellRanges;
                                        if (ranges != null) {
                                            ranges.add(ComposeHelpers.until(start, this.text.length()));
                                        }
                                    }
                                }
                                break;
                            case 3710:
                                // Detaching cellRanges ends the row. The row is kept only if it
                                // has cells, lies inside a table and produced some text.
                                if (tagName.equals("tr")) {
                                    trimTrailingSpace();
                                    ArrayList rowCells = this.cellRanges;
                                    this.cellRanges = null;
                                    ColumnSizer columnSizer = (ColumnSizer) CollectionUtils.lastOrNull(this.tables);
                                    if (rowCells != null && !rowCells.isEmpty() && columnSizer != null && this.text.length() > this.rowStart) {
                                        columnSizer.rows.add(rowCells);
                                        // The CellSpan covers the whole row text and carries the
                                        // table's ColumnSizer and this row's cell ranges. The flag
                                        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                                        // edge stays outside the span.
                                        this.text.setSpan(new CellSpan(columnSizer, rowCells), this.rowStart, this.text.length(), 33);
                                        break;
                                    }
                                }
                                break;
                            case 110115790:
                                // Pops the innermost table's sizer. An unmatched end tag with no
                                // table open is ignored.
                                if (tagName.equals("table")) {
                                    ArrayList tableStack = this.tables;
                                    Intrinsics.checkNotNullParameter(tableStack, "<this>");
                                    if (!tableStack.isEmpty()) {
                                        tableStack.remove(ArrayUtils.lastIndex(tableStack));
                                        break;
                                    }
                                }
                                break;
                        }
                        // The closing newline is added before length is read, so block spans below
                        // include it. Paragraph spans such as alignment and leading margin need
                        // that newline to cover the whole paragraph.
                        if (BLOCK_TAGS.contains(tagName)) {
                            if (isInTableCell()) {
                                ensureSpace();
                            } else {
                                ensureNewline();
                            }
                        }
                        // startOffset was recorded after the opening newline or space. Styling is
                        // skipped for elements that produced no text.
                        int length = this.text.length();
                        int start = closedTag.startOffset;
                        if (length > start) {
                            SpannableStringBuilder builder = this.text;
                            HashMap attributeMap = this.attributes;
                            switch (tagName.hashCode()) {
                                case 97:
                                    // A link span is added only when a non-empty href was recorded
                                    // for this element.
                                    if (tagName.equals("a")) {
                                        Map map = (Map) attributeMap.get(elementIndex);
                                        String href = map != null ? (String) map.get("href") : null;
                                        if (href != null) {
                                            builder.setSpan(new URLSpan(href), start, length, 33);
                                        }
                                    }
                                    break;
                                case 98:
                                case -891980137:
                                    if (tagName.equals("b") || tagName.equals("strong")) {
                                        // StyleSpan 1 is Typeface.BOLD and 2 below is ITALIC.
                                        builder.setSpan(new StyleSpan(1), start, length, 33);
                                    }
                                    break;
                                case -1364013995:
                                    if (tagName.equals("center")) {
                                        builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, length, 33);
                                    }
                                    break;
                                case -1147692044:
                                case 105:
                                case 3240:
                                case 99372:
                                case 116519:
                                case 3053911:
                                    if (tagName.equals("address") || tagName.equals("i") || tagName.equals("em") || tagName.equals("dfn") || tagName.equals("var") || tagName.equals("cite")) {
                                        builder.setSpan(new StyleSpan(2), start, length, 33);
                                    }
                                    break;
                                case -891985998:
                                case 115:
                                case 99339:
                                    if (tagName.equals("strike") || tagName.equals("s") || tagName.equals("del")) {
                                        builder.setSpan(new StrikethroughSpan(), start, length, 33);
                                    }
                                    break;
                                case 117:
                                case 104430:
                                    if (tagName.equals("u") || tagName.equals("ins")) {
                                        builder.setSpan(new UnderlineSpan(), start, length, 33);
                                    }
                                    break;
                                case 3200:
                                case 1303202319:
                                    if (tagName.equals("dd") || tagName.equals("blockquote")) {
                                        // The margin is the text size times 1.5, truncated to an
                                        // int. A text size of 2.0 gives 3 pixels.
                                        builder.setSpan(new LeadingMarginSpan.Standard((int) (this.textSize * 1.5f)), start, length, 33);
                                    }
                                    break;
                                case 3273:
                                case 3274:
                                case 3275:
                                case 3276:
                                case 3277:
                                case 3278:
                                    if (tagName.equals("h1") || tagName.equals("h2") || tagName.equals("h3") || tagName.equals("h4") || tagName.equals("h5") || tagName.equals("h6")) {
                                        builder.setSpan(new StyleSpan(1), start, length, 33);
                                        // The digit after 'h' minus '1' picks the scale, so "h3"
                                        // gives index 2 and a scale of 1.3.
                                        float scale = HEADING_SCALES[tagName.charAt(1) - 49];
                                        builder.setSpan(new RelativeSizeSpan(scale), start, length, 33);
                                    }
                                    break;
                                case 3453:
                                    if (tagName.equals("li")) {
                                        // Nearest enclosing list decides between a number and a bullet
                                        ListIterator listIterator = stack.listIterator(stack.size());
                                        // The li is already popped, so this search starts at its
                                        // parent. The number shown is the ol's childCount, which
                                        // openElement raised when this li opened. The third li
                                        // directly under an ol is labeled "3.". A ul, or no list
                                        // at all, gives a bullet.
                                        OpenTag listTag = null;
                                        while (listIterator.hasPrevious()) {
                                            OpenTag candidate = (OpenTag) listIterator.previous();
                                            if (candidate.name.equals("ol") || candidate.name.equals("ul")) {
                                                listTag = candidate;
                                                break;
                                            }
                                        }
                                        // The indent is the text size times 1.6, truncated. A text
                                        // size of 3.0 gives 4 pixels.
                                        builder.setSpan(new LabelIndentSpan((int) (this.textSize * 1.6f), Intrinsics.areEqual(listTag != null ? listTag.name : null, "ol") ? listTag.childCount + "." : "•"), start, length, 33);
                                    }
                                    break;
                                case 3712:
                                case 105965:
                                case 3059181:
                                case 3522673:
                                    if (tagName.equals("tt") || tagName.equals("kbd") || tagName.equals("code") || tagName.equals("samp")) {
                                        builder.setSpan(new TypefaceSpan("monospace"), start, length, 33);
                                    }
                                    break;
                                case 97536:
                                    if (tagName.equals("big")) {
                                        builder.setSpan(new RelativeSizeSpan(1.2f), start, length, 33);
                                    }
                                    break;
                                case 111267:
                                    if (tagName.equals("pre")) {
                                        builder.setSpan(new TypefaceSpan("monospace"), start, length, 33);
                                    }
                                    break;
                                case 114240:
                                    if (tagName.equals("sub")) {
                                        // Subscript and superscript text is also shrunk to 0.75 of
                                        // the surrounding size.
                                        builder.setSpan(new SubscriptSpan(), start, length, 33);
                                        builder.setSpan(new RelativeSizeSpan(0.75f), start, length, 33);
                                    }
                                    break;
                                case 114254:
                                    if (tagName.equals("sup")) {
                                        builder.setSpan(new SuperscriptSpan(), start, length, 33);
                                        builder.setSpan(new RelativeSizeSpan(0.75f), start, length, 33);
                                    }
                                    break;
                                case 109548807:
                                    if (tagName.equals("small")) {
                                        builder.setSpan(new RelativeSizeSpan(0.83f), start, length, 33);
                                    }
                                    break;
                            }
                            // Block alignment comes from the lowercased align attribute recorded
                            // at open. "center" centers the block and "right" uses ALIGN_OPPOSITE.
                            // Other values add nothing.
                            if (this.applyAlignment && BLOCK_TAGS.contains(tagName)) {
                                Map map = (Map) attributeMap.get(elementIndex);
                                String align = map != null ? (String) map.get("align") : null;
                                if (Intrinsics.areEqual(align, "center")) {
                                    builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, length, 33);
                                } else if (Intrinsics.areEqual(align, "right")) {
                                    builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, length, 33);
                                }
                            }
                        }
                        // Closing the outermost element, normally body, stops collection until
                        // another body start tag appears.
                        if (stack.isEmpty()) {
                            inBody = false;
                        }
                    }
                } else {
                    continue;
                }
            } else {
                // Tag names are compared in lowercase, but the path keeps the name as the parser
                // reported it.
                String name = parser.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String lowerCase = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The body element is the root of every path, and its tracker path is built from
                // the spine index plus one.
                if (!inBody && lowerCase.equals("body")) {
                    String bodyPath = PathUtils.joinIndex(this.spineIndex + 1, "/body/DocFragment[", "]/body");
                    openElement(parser, lowerCase, new PathTracker(bodyPath));
                    inBody = true;
                } else if (inBody) {
                    // Once inside a skipped element, every nested start tag only deepens the skip
                    // count. Their end tags unwind it, so nothing inside is kept.
                    if (skipDepth > 0 || TextPositionIndex.skipTags.contains(lowerCase)) {
                        skipDepth++;
                    } else if (stack.size() >= 64) {
                        throw new IllegalArgumentException("EPUB nesting is too deep");
                    } else {
                        // Child positions count from 1 and are kept separately for each name under
                        // the parent. For example, the second p inside body gets the body path
                        // followed by "/p[2]".
                        PathTracker parentTracker = ((OpenTag) CollectionUtils.last(stack)).tracker;
                        String rawName = parser.getName();
                        Map childCounts = (Map) parentTracker.childCounts;
                        Integer count = (Integer) childCounts.get(rawName);
                        int position = (count != null ? count.intValue() : 0) + 1;
                        childCounts.put(parser.getName(), Integer.valueOf(position));
                        String childName = parser.getName();
                        openElement(parser, lowerCase, new PathTracker((String) parentTracker.path + "/" + childName + "[" + position + "]"));
                    }
                } else {
                    continue;
                }
            }
        }
        // Removes trailing spaces and newlines that block handling left at the end. Spans keep
        // their place in the builder.
        while (this.text.length() > 0) {
            char charAt = this.text.charAt(this.text.length() - 1);
            if (charAt != ' ' && charAt != '\n') {
                break;
            }
            SpannableStringBuilder builder = this.text;
            builder.delete(builder.length() - 1, this.text.length());
        }
        String content = this.text.toString();
        Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
        // The index is built from the text nodes and the final string, but it is returned only
        // when at least one text node was recorded.
        TextPositionIndex positionIndex = new TextPositionIndex(this.textNodes, content);
        return new RichTextHolder(this.text, !this.textNodes.isEmpty() ? positionIndex : null, this.elements, this.anchors);
    }

    /**
     * True when any open element, not just the innermost one, is a td or th.
     */
    public final boolean isInTableCell() {
        ArrayList stack = this.openTags;
        if (stack != null && stack.isEmpty()) {
            return false;
        }
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            OpenTag openTag = (OpenTag) it.next();
            if (Intrinsics.areEqual(openTag.name, "td") || Intrinsics.areEqual(openTag.name, "th")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trailing spaces are dropped first, so a line never ends with a space. At most one newline is
     * added, and none is added at the very start of the text.
     */
    public final void ensureNewline() {
        trimTrailingSpace();
        if (this.text.length() <= 0 || this.text.charAt(this.text.length() - 1) == '\n') {
            return;
        }
        this.text.append('\n');
    }

    /**
     * Adds one space unless the text is empty or already ends in a space or newline.
     */
    public final void ensureSpace() {
        if (this.text.length() <= 0 || this.text.charAt(this.text.length() - 1) == ' ' || this.text.charAt(this.text.length() - 1) == '\n') {
            return;
        }
        this.text.append(' ');
    }

    /**
     * Prepares and pushes one element. It adds block spacing, starts table, row and cell
     * bookkeeping, records the element, its attributes and anchor, and decides whether whitespace
     * is preserved. Then it handles the empty elements br, hr and img, which write their own
     * content at once.
     */
    public final void openElement(XmlPullParser parser, String tag, PathTracker pathTracker) {
        // Spacing is added before the element's start offset is taken, so the separator is not
        // part of its span.
        if (BLOCK_TAGS.contains(tag)) {
            if (isInTableCell()) {
                ensureSpace();
            } else {
                ensureNewline();
            }
        }
        switch (tag.hashCode()) {
            case 3696:
                // A cell always starts after a space, so adjacent cells do not run together. Its
                // range begins after that space.
                if (tag.equals("td")) {
                    ensureSpace();
                    this.cellStart = this.text.length();
                    break;
                }
                break;
            case 3700:
                if (tag.equals("th")) {
                    ensureSpace();
                    this.cellStart = this.text.length();
                    break;
                }
                break;
            case 3710:
                if (tag.equals("tr")) {
                    // A fresh list replaces any leftover one, and later cells add their ranges to
                    // it.
                    this.cellRanges = new ArrayList();
                    this.rowStart = this.text.length();
                    break;
                }
                break;
            case 110115790:
                if (tag.equals("table")) {
                    // Each table gets its own ColumnSizer and is pushed so nested tables keep
                    // separate state.
                    this.tables.add(new ColumnSizer(this.tableWidth));
                    break;
                }
                break;
        }
        // Classes are split on whitespace runs. Leading or doubled whitespace leaves empty parts,
        // which the filter below removes, so " a  b" gives [a, b].
        String id = getAttribute(parser, "id");
        String classAttribute = getAttribute(parser, "class");
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        StringUtils.checkIndex(0);
        Matcher matcher = compile.matcher(classAttribute);
        Iterable classParts;
        // With no whitespace, the whole attribute is a single part. An empty attribute gives one
        // empty part, which is then dropped.
        if (!matcher.find()) {
            classParts = CollectionsKt.listOf(classAttribute.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int partStart = 0;
            do {
                parts.add(classAttribute.subSequence(partStart, matcher.start()).toString());
                partStart = matcher.end();
            } while (matcher.find());
            parts.add(classAttribute.subSequence(partStart, classAttribute.length()).toString());
            classParts = parts;
        }
        ArrayList classNames = new ArrayList();
        for (Object obj : classParts) {
            if (((String) obj).length() > 0) {
                classNames.add(obj);
            }
        }
        String style = getAttribute(parser, "style");
        ArrayList stack = this.openTags;
        OpenTag parentTag = (OpenTag) CollectionUtils.lastOrNull(stack);
        // The parent link is the enclosing element's index, or -1 for the first element (body).
        ElementNode elementNode = new ElementNode(tag, id, classNames, style, parentTag != null ? parentTag.elementIndex : -1);
        ArrayList elementList = this.elements;
        elementList.add(elementNode);
        // The key is the index of the element just added. The align value is lowercased so the
        // check at close is not case-sensitive.
        if (tag.equals("a") || BLOCK_TAGS.contains(tag)) {
            Integer key = Integer.valueOf(ArrayUtils.lastIndex(elementList));
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("href", getAttribute(parser, "href"));
            String align = getAttribute(parser, "align").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(align, "toLowerCase(...)");
            pairs[1] = new Pair("align", align);
            Map allAttributes = ComposeHelpersKt.mapOfPairs(pairs);
            // Keep only the attributes that are present
            LinkedHashMap presentAttributes = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) allAttributes.entrySet()) {
                if (((String) entry.getValue()).length() > 0) {
                    presentAttributes.put(entry.getKey(), entry.getValue());
                }
            }
            this.attributes.put(key, presentAttributes);
        }
        // The anchor points to the text length here, after block spacing, so jumping to it lands
        // on the element's own line.
        String anchorId = getAttribute(parser, "id");
        if (anchorId.length() <= 0) {
            anchorId = null;
        }
        if (anchorId != null) {
            // If an id repeats, the first element with it keeps the anchor.
            this.anchors.putIfAbsent(anchorId, Integer.valueOf(this.text.length()));
        }
        // A pre element, or any element inside a preserving one, always preserves. Otherwise the
        // predicate decides from the element records.
        boolean preserve;
        if (!tag.equals("pre")) {
            OpenTag enclosingTag = (OpenTag) CollectionUtils.lastOrNull(stack);
            if (enclosingTag == null || !enclosingTag.preserve) {
                preserve = ((Boolean) this.tagPredicate.invoke(elementList, Integer.valueOf(ArrayUtils.lastIndex(elementList)))).booleanValue();
            } else {
                preserve = true;
            }
        } else {
            preserve = true;
        }
        // The start offset is taken here, before br, hr or img add content. Their content
        // therefore falls inside the element's range.
        stack.add(new OpenTag(tag, ArrayUtils.lastIndex(elementList), pathTracker, this.text.length(), preserve));
        switch (tag.hashCode()) {
            case 3152:
                // Inside a table cell, a break becomes a space so the row stays on one line.
                // Elsewhere each br adds its own newline, so two breaks give two newlines.
                if (tag.equals("br")) {
                    if (isInTableCell()) {
                        ensureSpace();
                        break;
                    } else {
                        trimTrailingSpace();
                        this.text.append('\n');
                        break;
                    }
                }
                break;
            case 3338:
                if (tag.equals("hr")) {
                    // A horizontal rule is a single no-break space carrying a ShortUnderlineSpan.
                    // hr is also a block tag, so it sits on its own line.
                    SpannableStringBuilder builder = this.text;
                    int ruleStart = builder.length();
                    builder.append('\u00a0');
                    builder.setSpan(new ShortUnderlineSpan(), ruleStart, ruleStart + 1, 33);
                    break;
                }
                break;
            case 3453:
                if (tag.equals("li")) {
                    // Only an li whose direct parent is an ol or ul raises that list's counter.
                    // The li is already pushed, so its parent is second from the top.
                    OpenTag listTag = (OpenTag) CollectionUtils.getOrNull(stack.size() - 2, stack);
                    if (listTag != null && (listTag.name.equals("ol") || listTag.name.equals("ul"))) {
                        listTag.childCount++;
                        break;
                    }
                }
                break;
            case 104387:
            case 100313435:
                if (tag.equals("img") || tag.equals("image")) {
                    // src is tried first and href second. If neither is set, nothing is added to
                    // the text.
                    String source = getAttribute(parser, "src");
                    if (source.length() == 0) {
                        source = getAttribute(parser, "href");
                    }
                    if (source.length() > 0) {
                        SpannableStringBuilder builder = this.text;
                        int imageStart = builder.length();
                        // A single object-replacement character holds the image's place in the
                        // text.
                        builder.append('\ufffc');
                        String alt = getAttribute(parser, "alt");
                        Drawable drawable = (Drawable) this.imageGetter.getDrawable(source, alt);
                        // Alignment value 1 is ALIGN_BASELINE, so the image sits on the text
                        // baseline.
                        ImageSpan imageSpan = new ImageSpan(drawable, 1);
                        int imageEnd = imageStart + 1;
                        builder.setSpan(imageSpan, imageStart, imageEnd, 33);
                        // The element's range is set to the placeholder character, so images with
                        // no text still have a location.
                        elementNode.textStart = imageStart;
                        elementNode.textEnd = imageEnd;
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Removes every trailing space but keeps newlines. Span boundaries shrink with the deleted
     * characters.
     */
    public final void trimTrailingSpace() {
        while (this.text.length() > 0 && this.text.charAt(this.text.length() - 1) == ' ') {
            SpannableStringBuilder builder = this.text;
            builder.delete(builder.length() - 1, this.text.length());
        }
    }
}
