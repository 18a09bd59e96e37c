/*
 * Coroutine body that renders one EPUB chapter into a styled SpannableStringBuilder and returns it
 * as a RenderedChapter, together with a text-position index, anchor ids and a set from the
 * stylesheet. It first tries HtmlToSpannedConverter. If that throws, it falls back to Android's
 * Html.fromHtml and then walks the raw XHTML with a pull parser, matching each text node against
 * the rendered text to rebuild the position index. Each risky step is wrapped so that a Throwable
 * becomes a Result.Failure and then null, which drops that feature instead of failing the chapter.
 * Paragraph indent, paragraph spacing, word spacing and focus-reading bold are then laid over
 * whichever text was produced.
 */
package app.reader;

import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;


import com.garsavia.launcher.reader.ReaderActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ChapterTextLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpubBook $tocBook;
    public final int $chapter;
    public final ReaderActivity $this_createReaderView;
    public final RenderParams $style;

    public ChapterTextLoader2(EpubBook epubbook, int i, ReaderActivity readeractivity, RenderParams pagestyle, Continuation continuation) {
        super(2, continuation);
        $tocBook = epubbook;
        $chapter = i;
        $this_createReaderView = readeractivity;
        $style = pagestyle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the four captured values into a fresh instance, so each run keeps its own state;
        // the value argument is ignored.
        return new ChapterTextLoader2($tocBook, $chapter, $this_createReaderView, $style, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Runs a fresh copy at once with Unit as the resume value.
        return ((ChapterTextLoader2) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. The body calls nothing that takes a Continuation, so
        // it returns its result directly.
        ResultKt.throwOnFailure(obj);
        EpubBook book = $tocBook;
        String s = book.readChapterText($chapter);
        ReaderActivity activity = $this_createReaderView;
        ReaderSettings settings = activity.getSettings();
        Resources resources = activity.getResources();
        List resourcePaths = book.resourcePaths;
        RenderParams pagestyle = $style;
        boolean embeddedStyle = settings.isEnabled(ReaderSettings.embeddedStyle);
        int imageRendering = settings.getValue(ReaderSettings.imageRendering);
        int chapter = $chapter;

        // The stylesheet is loaded only when embedded style is on. A load failure leaves it null,
        // which skips every later buildSpans call.
        CssSpanBuilder styleSheet;
        if (embeddedStyle) {
            Object loaded;
            try {
                loaded = ReaderUtils.loadStyleSheet(book, chapter, s);
            } catch (Throwable e) {
                loaded = ResultKt.createFailure(e);
            }
            styleSheet = (CssSpanBuilder) (loaded instanceof Result.Failure ? null : loaded);
        } else {
            styleSheet = null;
        }

        boolean nightMode = pagestyle.nightMode;
        // Night mode picks the first of two fixed ARGB colours, otherwise the second.
        // RenderContext receives it next to the page colour.
        int mutedColor = nightMode ? -13421773 : -2236963;
        RenderContext renderContext = new RenderContext(pagestyle.textWidth, pagestyle.textSize, pagestyle.lineHeight, pagestyle.color, mutedColor);

        Object converted;
        try {
            // resourcePaths holds one number per chapter. A bad index throws here and is caught
            // like any converter failure, which sends rendering to the fallback branch.
            int spineIndex = ((Number) resourcePaths.get(chapter)).intValue();
            app.home.MultiActionCallback callback = new app.home.MultiActionCallback(3, styleSheet);
            HtmlImageGetter imageGetter = new HtmlImageGetter(imageRendering, pagestyle, book, chapter, resources);
            converted = new HtmlToSpannedConverter(s, spineIndex, pagestyle.textSize, pagestyle.textWidth, embeddedStyle, callback, imageGetter).parse();
        } catch (Throwable e) {
            converted = ResultKt.createFailure(e);
        }
        // Non-null only when the converter returned normally. That result supplies the text, the
        // anchor ids and the position index as they are.
        RichTextHolder richtextholder = (RichTextHolder) (converted instanceof Result.Failure ? null : converted);

        SpannableStringBuilder text;
        SetPair setPair;
        Map anchors;
        TextPositionIndex positions;
        if (richtextholder != null) {
            text = richtextholder.text;
            if (styleSheet != null) {
                Object applied;
                try {
                    applied = styleSheet.buildSpans(text, richtextholder.elements, renderContext);
                } catch (Throwable e) {
                    applied = ResultKt.createFailure(e);
                }
                // A failing buildSpans leaves setPair null, so no paragraph is exempted from
                // indent and the result gets an empty set.
                setPair = (SetPair) (applied instanceof Result.Failure ? null : applied);
            } else {
                setPair = null;
            }
            anchors = richtextholder.ids;
            positions = richtextholder.styles;
        } else {
            // Fallback branch, reached when the converter failed.
            String html;
            if (embeddedStyle) {
                html = s;
            } else {
                // With embedded style off, every inline style attribute is cut out before parsing.
                // For example, <p style="color:red"> becomes <p>. Single and double quoted values
                // both match.
                Pattern pattern = Pattern.compile("\\sstyle\\s*=\\s*(\"[^\"]*\"|'[^']*')", p1.d_2.b(2));
                html = pattern.matcher(s).replaceAll("");
            }
            Spanned spanned = Html.fromHtml(html, 63, new HtmlImageGetter(imageRendering, pagestyle, book, chapter, resources), null);
            text = new SpannableStringBuilder(spanned);
            // In night mode every foreground and background colour span is stripped, so no colour
            // from the HTML survives.
            if (nightMode) {
                Object[] foregroundSpans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
                for (Object span : foregroundSpans) {
                    text.removeSpan(span);
                }
                Object[] backgroundSpans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
                for (Object span : backgroundSpans) {
                    text.removeSpan(span);
                }
            }
            // Alignment from the HTML is kept only when embedded style is on.
            if (!embeddedStyle) {
                Object[] alignmentSpans = text.getSpans(0, text.length(), AlignmentSpan.class);
                for (Object span : alignmentSpans) {
                    text.removeSpan(span);
                }
            }
            ArrayList styledElements;
            // styledElements exists only with embedded style on. While it is null, the parser
            // records no element ranges and buildSpans is never run.
            if (embeddedStyle) {
                styledElements = new ArrayList<>();
            } else {
                styledElements = null;
            }
            String plainText = text.toString();
            int spineIndex = ((Number) resourcePaths.get(chapter)).intValue();

            // Map each rendered text node back to its XHTML path and offsets
            Object parsed;
            try {
                // The second pass re-reads the same XHTML source that was rendered. nbsp is
                // defined by hand because plain XML has no such entity, and an undefined one would
                // make the parser throw.
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(new StringReader(s));
                parser.defineEntityReplacementText("nbsp", "\u00a0");
                ArrayList openElements = new ArrayList<>();
                ArrayList textNodes = new ArrayList<>();
                // offset is the index in plainText up to which rendered text has been matched.
                // skipDepth counts how deep the parser is inside a skip tag. openStyled holds
                // indexes into styledElements of elements still open.
                Ref.IntRef offset = new Ref.IntRef();
                Ref.IntRef skipDepth = new Ref.IntRef();
                ArrayList openStyled = new ArrayList<>();
                int eventType = parser.getEventType();
                // Running count of code points across every non-skipped body text node, whether or
                // not it matched anything. Each entry stores the count from before its own text.
                int codePointCount = 0;
                boolean inBody = false;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (inBody) {
                            // The first skip tag sets skipDepth to 1. Every start tag nested
                            // inside it adds one, whatever its name.
                            if (skipDepth.element <= 0) {
                                String name = parser.getName();
                                String lowerName = name.toLowerCase(Locale.ROOT);
                                if (TextPositionIndex.skipTags.contains(lowerName)) {
                                    skipDepth.element++;
                                }
                            } else {
                                skipDepth.element++;
                            }
                        }
                        // The first body start tag opens the root path. The spine index is turned
                        // 1-based, so spine index 2 gives "/body/DocFragment[3]/body".
                        if ("body".equals(parser.getName()) && !inBody) {
                            String path = "/body/DocFragment[" + (spineIndex + 1) + "]/body";
                            openElements.add(new DomElement(path));
                            ReaderUtils.addElement(styledElements, skipDepth, parser, openStyled);
                            inBody = true;
                        } else if (inBody) {
                            ReaderUtils.addElement(styledElements, skipDepth, parser, openStyled);
                            // Deeper nesting throws, which makes the whole mapping fail and leaves
                            // positions null.
                            if (openElements.size() >= 64) {
                                throw new IllegalArgumentException("EPUB nesting is too deep");
                            }
                            DomElement parent = (DomElement) CollectionsKt.last(openElements);
                            // Siblings are numbered per tag name within the parent. The third p
                            // under a body becomes ".../body/p[3]", even if divs sit between them.
                            Integer count = (Integer) parent.children.get(parser.getName());
                            int previous;
                            if (count != null) {
                                previous = count;
                            } else {
                                previous = 0;
                            }
                            int index = previous + 1;
                            Integer boxedIndex = index;
                            parent.children.put(parser.getName(), boxedIndex);
                            String path = parent.path + "/" + parser.getName() + "[" + index + "]";
                            openElements.add(new DomElement(path));
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (inBody) {
                            // An end tag inside a skipped element only unwinds skipDepth.
                            // Otherwise the innermost open styled element ends at the current
                            // offset.
                            int depth = skipDepth.element;
                            if (depth > 0) {
                                depth--;
                                skipDepth.element = depth;
                            } else if (styledElements != null && !openStyled.isEmpty()) {
                                Object removed = openStyled.remove(CollectionsKt.getLastIndex(openStyled));
                                ((ElementNode) styledElements.get(((Number) removed).intValue())).textEnd = offset.element;
                            }
                            // Every end tag pops one path. An empty stack means the body has
                            // closed, so the loop goes back to nextToken.
                            openElements.remove(CollectionsKt.getLastIndex(openElements));
                            if (openElements.isEmpty()) {
                                inBody = false;
                            }
                        }
                    } else if (eventType == XmlPullParser.TEXT || eventType == XmlPullParser.CDSECT || eventType == XmlPullParser.ENTITY_REF) {
                        if (inBody && skipDepth.element > 0) {
                            // Text of a skipped element: only advance past it when it matches the rendering
                            int position = offset.element;
                            // Whitespace in the source is ignored here. Each other code point must
                            // match plainText after any whitespace there has been skipped.
                            String raw = parser.getText();
                            if (raw == null) {
                                raw = "";
                            }
                            int codePoint;
                            for (int i = 0; i < raw.length(); i += Character.charCount(codePoint)) {
                                codePoint = raw.codePointAt(i);
                                if (!ReaderUtils.isWhitespaceOrNbsp(codePoint)) {
                                    while (position < plainText.length() && ReaderUtils.isWhitespaceOrNbsp(plainText.codePointAt(position))) {
                                        position += Character.charCount(plainText.codePointAt(position));
                                    }
                                    // On any mismatch the tentative position is dropped, so
                                    // skipped text that was not rendered consumes nothing. Text
                                    // that was rendered is consumed in full.
                                    if (position >= plainText.length() || plainText.codePointAt(position) != codePoint) {
                                        position = offset.element;
                                        break;
                                    }
                                    position += Character.charCount(codePoint);
                                }
                            }
                            offset.element = position;
                        } else if (inBody) {
                            // The text() index counts every text event in the parent,
                            // whitespace-only ones included, so numbering follows the source
                            // rather than the entries recorded.
                            DomElement parent = (DomElement) CollectionsKt.last(openElements);
                            parent.textNodes++;
                            String raw = parser.getText();
                            if (raw == null) {
                                raw = "";
                            }
                            int length = raw.length();
                            int nextCodePointCount = codePointCount + raw.codePointCount(0, length);
                            if (textNodes.isEmpty()) {
                                // Only before the first recorded node, the first code point that
                                // CodePointFilter accepts is handed to CodePointSearcher along
                                // with plainText and offset.
                                raw.codePoints().filter(new CodePointFilter()).findFirst().ifPresent(new CodePointSearcher(plainText, offset));
                            }
                            // Matching ignores whitespace on both sides. For example, source
                            // "Hello\n   world" matches rendered "Hello world".
                            while (offset.element < plainText.length() && ReaderUtils.isWhitespaceOrNbsp(plainText.codePointAt(offset.element))) {
                                int current = offset.element;
                                offset.element = current + Character.charCount(plainText.codePointAt(current));
                            }
                            int start = offset.element;
                            int codePoint;
                            for (int i = 0; i < raw.length(); i += Character.charCount(codePoint)) {
                                codePoint = raw.codePointAt(i);
                                if (!ReaderUtils.isWhitespaceOrNbsp(codePoint)) {
                                    while (offset.element < plainText.length() && ReaderUtils.isWhitespaceOrNbsp(plainText.codePointAt(offset.element))) {
                                        int current = offset.element;
                                        offset.element = current + Character.charCount(plainText.codePointAt(current));
                                    }
                                    // In a non-skipped node, a character that is missing or
                                    // different aborts the whole pass. Text is still shown, but
                                    // positions becomes null.
                                    if (offset.element >= plainText.length() || plainText.codePointAt(offset.element) != codePoint) {
                                        throw new IllegalArgumentException("Text rendering differs from XHTML");
                                    }
                                    offset.element += Character.charCount(codePoint);
                                }
                            }
                            // A node is recorded only if it consumed at least one rendered
                            // character. For example, a whitespace-only node still takes a text()
                            // number but gets no entry.
                            if (offset.element > start) {
                                String path = parent.path + "/text()[" + parent.textNodes + "]";
                                int end = offset.element;
                                textNodes.add(new ChapterLocation(path, raw, start, end, codePointCount));
                                if (styledElements != null) {
                                    // Each enclosing styled element takes the start of the first
                                    // recorded text inside it, set once while textStart is still
                                    // negative.
                                    for (Object openIndex : openStyled) {
                                        int elementIndex = ((Number) openIndex).intValue();
                                        if (((ElementNode) styledElements.get(elementIndex)).textStart < 0) {
                                            ((ElementNode) styledElements.get(elementIndex)).textStart = start;
                                        }
                                    }
                                }
                            }
                            codePointCount = nextCodePointCount;
                        }
                    } else if (eventType == XmlPullParser.DOCDECL) {
                        // DOCDECL can only appear before the body, where nextToken reports it. A
                        // '[' marks an internal subset, whose entities are refused.
                        String declaration = parser.getText();
                        if (StringsKt.contains(declaration, "[", false)) {
                            throw new IllegalArgumentException("Internal entities are not supported");
                        }
                    }
                    // Inside the body, next() reports only tags and merged text. Outside,
                    // nextToken() also reports declarations and entity references.
                    eventType = inBody ? parser.next() : parser.nextToken();
                }
                parsed = new TextPositionIndex(textNodes, plainText);
                // A chapter with no mapped text gives no index at all rather than an empty one.
                if (textNodes.isEmpty()) {
                    parsed = null;
                }
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            positions = (TextPositionIndex) (parsed instanceof Result.Failure ? null : parsed);
            Map emptyMap = MapsKt.emptyMap();
            // In the fallback, CSS spans need all three: element ranges, a successful mapping and
            // a stylesheet.
            if (styledElements != null && positions != null && styleSheet != null) {
                Object applied;
                try {
                    applied = styleSheet.buildSpans(text, styledElements, renderContext);
                } catch (Throwable e) {
                    applied = ResultKt.createFailure(e);
                }
                setPair = (SetPair) (applied instanceof Result.Failure ? null : applied);
            } else {
                setPair = null;
            }
            // The fallback has no anchor ids.
            anchors = emptyMap;
        }

        int alignment = settings.getValue(ReaderSettings.paragraphAlignment);
        int indent;
        // Alignment values 2 and 3 get no first-line indent.
        if (2 <= alignment && alignment < 4) {
            indent = 0;
        } else {
            // Indent is the setting in spaces, scaled by word spacing. For example, 2 spaces × 10
            // px space width × 100 / 100 gives a 20 px indent.
            indent = (int) (settings.getValue(ReaderSettings.paragraphIndent) * pagestyle.spaceWidth * settings.getValue(ReaderSettings.wordSpacing) / 100.0F);
        }
        int extraSpacing;
        if (settings.isEnabled(ReaderSettings.extraParagraphSpacing)) {
            // Half a line of extra space, for example 15 px when lineHeight is 30.
            extraSpacing = pagestyle.lineHeight / 2;
        } else {
            extraSpacing = 0;
        }
        Set emptySet = SetsKt.emptySet();
        int paragraphStart = 0;
        // Each paragraph runs from its start up to and including the next '\n', or to the end of
        // the text.
        while (paragraphStart < text.length()) {
            int newline = StringsKt.indexOf(text, '\n', paragraphStart, false);
            int paragraphEnd;
            if (newline < 0) {
                paragraphEnd = text.length();
            } else {
                paragraphEnd = newline + 1;
            }
            // Paragraphs that are only "\n" are skipped, as are those starting with U+FFFC, the
            // object replacement character used for embedded objects such as images.
            if (paragraphEnd - paragraphStart > 1 && text.charAt(paragraphStart) != '\ufffc') {
                if (indent > 0) {
                    Set ordered;
                    if (setPair != null) {
                        ordered = setPair.ordered;
                    } else {
                        ordered = null;
                    }
                    Set noIndent = emptySet;
                    if (ordered != null) {
                        noIndent = ordered;
                    }
                    // No indent is added where setPair.ordered lists this start offset or where a
                    // MarkerSpan already sits in the paragraph.
                    if (!noIndent.contains(paragraphStart)) {
                        Object[] markers = text.getSpans(paragraphStart, paragraphEnd, MarkerSpan.class);
                        if (markers.length == 0) {
                            text.setSpan(new LeadingMarginSpan.Standard(indent, 0), paragraphStart, paragraphEnd, 51);
                        }
                    }
                }
                if (extraSpacing > 0) {
                    text.setSpan(new ExtraDescentSpan(extraSpacing), paragraphStart, paragraphEnd, 51);
                }
            }
            paragraphStart = paragraphEnd;
        }

        // Word spacing is a percentage. For example, 120 stretches each ASCII space by a factor of
        // 1.2, and 100 leaves the text untouched.
        float spaceScale = settings.getValue(ReaderSettings.wordSpacing) / 100.0F;
        if (spaceScale != 1.0F) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (text.charAt(i) == ' ') {
                    text.setSpan(new ScaleXSpan(spaceScale), i, i + 1, 33);
                }
            }
        }

        // Bold the leading part of every word that is not already bold
        if (settings.isEnabled(ReaderSettings.focusReading)) {
            // Style bit 1 marks bold, so bold-italic spans count as bold too.
            Object[] styleSpans = text.getSpans(0, text.length(), StyleSpan.class);
            ArrayList boldSpans = new ArrayList<>();
            for (Object span : styleSpans) {
                if ((((StyleSpan) span).getStyle() & 1) != 0) {
                    boldSpans.add(span);
                }
            }
            ArrayList boldRanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boldSpans, 10));
            for (Object span : boldSpans) {
                // until makes end-exclusive ranges, so an empty span yields a range that no word
                // start can fall in.
                boldRanges.add(RangesKt.until(text.getSpanStart(span), text.getSpanEnd(span)));
            }
            Sequence<MatchResult> words = new Regex("\\p{L}+").findAll(text, 0);
            Iterator<MatchResult> wordIterator = words.iterator();
            nextWord:
            while (wordIterator.hasNext()) {
                MatchResult match = wordIterator.next();
                int wordStart = match.getRange().getFirst();
                if (!boldRanges.isEmpty()) {
                    Iterator iterator = boldRanges.iterator();
                    while (iterator.hasNext()) {
                        IntRange range = (IntRange) iterator.next();
                        int first = range.getFirst();
                        // A word is left alone when its first letter lies inside any bold range,
                        // even if the rest of the word extends past it.
                        if (wordStart <= range.getLast() && first <= wordStart) {
                            continue nextWord;
                        }
                    }
                }
                // About 45% of the letters are bolded, at least 1 and at most 9. For example,
                // "reading" (7 letters) gives 3, "a" gives 1 and a 30-letter word gives 9.
                int boldLength = RangesKt.coerceIn(match.getValue().length() * 45 / 100, 1, 9);
                int wordLength = match.getValue().length();
                if (boldLength > wordLength) {
                    boldLength = wordLength;
                }
                text.setSpan(new StyleSpan(1), wordStart, boldLength + wordStart, 33);
            }
        }

        Set offsets;
        if (setPair != null) {
            offsets = setPair.unordered;
        } else {
            offsets = null;
        }
        // A null setPair gives an empty set, so the result never carries null here.
        Set set = offsets != null ? offsets : emptySet;
        return new RenderedChapter(text, positions, anchors, set);
    }
}
