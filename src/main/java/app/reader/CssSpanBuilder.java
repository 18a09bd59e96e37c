/*
 * Applies a list of parsed CSS rules to an already built SpannableStringBuilder as Android spans.
 * The constructor stores the rules and notes whether any of them declares white-space. buildSpans
 * walks the element list in order and asks collectStyles for each element's declarations: matched
 * rules come first, sorted, then the inline style. It turns them into size, style, decoration,
 * image, margin, border, page-break, alignment, indent and initial-letter spans. Font-size scale
 * passes from parent to child through an array indexed like the element list, and alignment and
 * indent are gathered per line start and applied after the loop.
 */
package app.reader;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.home.ViewUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Applies parsed CSS rules as Android text spans
public final class CssSpanBuilder {
    /**
     * The CSS rules this builder matches against. collectStyles scans all of them for every
     * element, and the constructor reads them once to set hasWhiteSpace.
     */
    public final ArrayList<CssRule> elements;
    /**
     * True when at least one rule in the list held a white-space declaration at construction time;
     * rules added to the list later do not change it.
     */
    public final boolean hasWhiteSpace;
    public static final ListLruMap cache = new ListLruMap(16, 0.75F, true);
    /**
     * Keyword font sizes as scale factors of the base font size. buildSpans casts this to a Map
     * and looks up the raw font-size string, so keys match exactly and case-sensitively. For
     * example "large" gives 1.2 whatever the parent's scale is.
     */
    public static final Object fontSizeKeywords = X1.y_2.b0(new kotlin.Pair[]{
            new kotlin.Pair("xx-small", 0.6F), new kotlin.Pair("x-small", 0.75F), new kotlin.Pair("small", 0.89F),
            new kotlin.Pair("medium", 1.0F), new kotlin.Pair("large", 1.2F), new kotlin.Pair("x-large", 1.5F),
            new kotlin.Pair("xx-large", 2.0F), new kotlin.Pair("xxx-large", 3.0F)});

    /**
     * Keywords that request a page break. buildSpans checks page-break-before/after and
     * break-before/after values against this set through X1.n_2.y0.
     */
    public static final Set<String> pageBreakValues = X1.C_2.l0(new String[]{"always", "page", "left", "right", "recto", "verso"});

    /**
     * Stores the rule list as given, without copying it. It then scans the rules until the first
     * one whose declarations contain the white-space key; an empty list leaves hasWhiteSpace
     * false.
     */
    public CssSpanBuilder(ArrayList<CssRule> elements) {
        super();
        this.elements = elements;
        boolean z = false;
        if (!elements.isEmpty()) {
            for (CssRule el : elements) {
                if (el.declarations.containsKey("white-space")) {
                    z = true;
                    break;
                }
            }
        }
        this.hasWhiteSpace = z;
    }

    // Converts a CSS length to pixels; only the first whitespace-separated token is read
    public static final Float parseLength(float fontPx, RenderContext ctx, String value) {
        // A null value returns null, and "0" or "auto" return 0. Any other value yields a number
        // only when its first token fits the length pattern; otherwise the result stays null.
        Float result = null;
        if (value != null) {
            if (!value.equals("0") && !value.equals("auto")) {
                // A signed run of digits and dots with an optional unit from a fixed list. An
                // exponent or any other unit does not match, so "3vw" or "1e2px" gives null.
                Pattern lengthPattern = Pattern.compile("^(-?[\\d.]+)(px|pt|em|rem|%|ex|ch)?$");
                Pattern whitespace = Pattern.compile("\\s+");
                // The value is split on runs of whitespace. With no whitespace the whole value is
                // the only part; otherwise each segment between matches is added, including an
                // empty first segment when the value starts with whitespace.
                int partStart = 0;
                s2.j_2.h0(0);
                Matcher partMatcher = whitespace.matcher(value);
                List parts;
                if (!partMatcher.find()) {
                    parts = g0.c_2.Y(value.toString());
                } else {
                    ArrayList partList = new ArrayList<>(10);
                    do {
                        partList.add(value.subSequence(partStart, partMatcher.start()).toString());
                        partStart = partMatcher.end();
                    } while (partMatcher.find());
                    partList.add(value.subSequence(partStart, value.length()).toString());
                    parts = partList;
                }
                CharSequence firstPart = (CharSequence) X1.n_2.C0(parts);
                Matcher lengthMatcher = lengthPattern.matcher(firstPart);
                kotlin.text.MatchResult lengthMatch;
                if (!lengthMatcher.matches()) {
                    lengthMatch = null;
                } else {
                    // The Java matcher only decides whether there is a match; a Kotlin Regex is
                    // rebuilt from the same pattern to get the group values.
                    lengthMatch = new kotlin.text.Regex(lengthPattern.pattern()).matchEntire(firstPart);
                }
                if (lengthMatch != null) {
                    // When s2.p_2.F yields null for the captured number text, the method returns
                    // null.
                    Float number = s2.p_2.F((String) (lengthMatch.getGroupValues()).get(1));
                    if (number != null) {
                        float amount = number;
                        // Group 2 is an empty string when no unit is written, so unitless values
                        // take the default branch together with px.
                        String unit = (String) (lengthMatch.getGroupValues()).get(2);
                        float baseFontSize = ctx.baseFontSize;
                        // em scales by the element's own pixel size: 1.5em at fontPx 20 gives 30.
                        // rem ignores the element scale and uses baseFontSize. pt gives base/12
                        // per point: 12pt at base 16 is 16. ex and ch are half of fontPx. % takes
                        // the container width: 50% of 600 is 300.
                        switch (unit) {
                            case "em":
                                return amount * fontPx;
                            case "rem":
                                return amount * baseFontSize;
                            case "pt":
                                return amount * baseFontSize / 12.0F;
                            case "ex":
                                return amount * fontPx / 2.0F;
                            case "ch":
                                return amount * fontPx / 2.0F;
                            case "%":
                                return amount * ctx.containerWidth / 100.0F;
                            default:
                                break;
                        }
                        // Pixels and unitless numbers are scaled by baseFontSize/16, so with a
                        // base of 32 "12px" gives 24.
                        result = amount * baseFontSize / 16.0F;
                    }
                }
            } else {
                // "0" and "auto" short-circuit to 0 before any parsing. "0px" instead goes through
                // the pattern and also ends at 0.
                result = 0.0F;
            }
        }
        return result;
    }

    // Index just past the line break at or after index, or the text length
    public static final int findLineEnd(int index, String text) {
        int lineEnd = s2.j_2.W(text, '\n', index, false, 4);
        // A negative search result falls back to the text length. A found position is moved one
        // past the newline, so the returned end includes the newline: a newline at 2 gives 3.
        if (lineEnd < 0) {
            lineEnd = text.length();
        } else {
            lineEnd++;
        }
        return lineEnd;
    }

    // Start of the line that contains index
    public static final int findLineStart(int index, String text) {
        // The search starts one character before index, so when index directly follows a newline,
        // the newline's position plus one returns index itself. Clamping to 0 keeps the search
        // argument in range when index is 0.
        int before = index - 1;
        int newline = s2.j_2.b0(text, '\n', before < 0 ? 0 : before, 4);
        // Index 0 is always a line start. A search result of -1 becomes 0, the start of the text.
        return index != 0 ? newline + 1 : 0;
    }

    /**
     * Tests the element at elementIndex against the selector part at selectorIndex, then
     * recursively tests earlier parts against the parent or ancestors down to part 0. A null tag
     * or id in the part accepts any element, and every class listed in the part must be present on
     * the element.
     */
    public static final boolean matchesSelector(CssSpanBuilder builder, CssRule rule, List tree, int selectorIndex, int elementIndex) {
        TocNode selector = (TocNode) rule.selectors.get(selectorIndex);
        ElementNode el = (ElementNode) tree.get(elementIndex);
        String selectorTag = selector.title;
        if (selectorTag == null || selectorTag.equals(el.tag)) {
            String selectorId = selector.href;
            if (selectorId == null || selectorId.equals(el.id)) {
                ArrayList selectorClasses = selector.children;
                for (Object selectorClass : selectorClasses) {
                    // A part with no classes passes this check, while one missing class rejects
                    // the element at once.
                    if (!X1.n_2.Q0(el.classes, 4).contains(selectorClass)) {
                        return false;
                    }
                }
                // Part 0 has no earlier part, so matching it completes the chain.
                if (selectorIndex == 0) {
                    return true;
                }
                int parentIdx = ((ElementNode) tree.get(elementIndex)).parentIndex;
                int prevIndex = selectorIndex - 1;
                // combinators holds one flag per gap, indexed by the earlier part. A true flag
                // requires the previous part to match the direct parent, and a root element, whose
                // parentIndex is below 0, then fails.
                if ((Boolean) rule.combinators.get(prevIndex)) {
                    return parentIdx >= 0 && matchesSelector(builder, rule, tree, prevIndex, parentIdx);
                }
                // Descendant combinator: any ancestor may match the previous selector part
                for (; parentIdx >= 0; parentIdx = ((ElementNode) tree.get(parentIdx)).parentIndex) {
                    // Climbs parentIndex links until a negative index, returning at the first
                    // ancestor that matches. The parent links must end at a root rather than form
                    // a cycle, or this loop never ends.
                    if (matchesSelector(builder, rule, tree, prevIndex, parentIdx)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    // Applies all collected CSS styles as Android spans for the element range
    public final SetPair buildSpans(SpannableStringBuilder content, ArrayList<ElementNode> elements, RenderContext ctx) {
        // Text offsets where a page break was requested, gathered across all elements and returned
        // as the second member of the SetPair.
        Set<Integer> pageBreaks = new HashSet<>();
        kotlin.ranges.IntRange indices = X1.o_2.o0(elements);
        // Styles for every element are collected up front with blockOnly false. allStyles.get(i)
        // then holds element i's matched rule declarations overridden by its inline style.
        ArrayList allStyles = new ArrayList<>(X1.p_2.u0(indices, 10));
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            allStyles.add(collectStyles(elements, ((kotlin.collections.IntIterator) indexIterator).nextInt(), false));
        }
        // Resolved font-size scale per element, relative to the base font size. Each element reads
        // its parent's entry, so a parent must come earlier in the list than its children; an
        // entry not yet filled still reads as 0.
        float[] fontSizeScale = new float[elements.size()];
        // Plain-text snapshot used by every line search below. Only spans of content change during
        // this method, so offsets in the snapshot stay valid.
        String text = content.toString();
        // Line start mapped to alignment. A later element that covers the same line replaces the
        // earlier value.
        HashMap alignmentMap = new HashMap();
        // Line start mapped to a hanging-indent width in pixels, with the same last-writer-wins
        // rule as alignmentMap.
        HashMap indentMap = new HashMap();
        // Line starts where an initial-letter span was placed. They feed the returned line-start
        // set.
        Set firstWordBackgrounds = new HashSet<>();
        int index = 0;
        for (Object element : elements) {
            int nextIndex = index + 1;
            Integer firstWordBackground = null;
            if (index < 0) {
                X1.o_2.t0();
                throw null;
            }
            ElementNode node = (ElementNode) element;
            Map styles = (Map) allStyles.get(index);
            // Root elements, whose parentIndex is below 0, inherit a scale of 1.
            float parentScale = node.parentIndex >= 0 ? fontSizeScale[node.parentIndex] : 1.0F;
            float fsValue;
            String fs = (String) styles.get("font-size");
            // Resolution order is the keyword table first, then smaller and larger relative to the
            // parent (0.83 and 1.2 times), then a numeric length. Anything that cannot be parsed
            // keeps the parent's scale.
            if (fs != null) {
                Float keywordScale = (Float) ((Map) fontSizeKeywords).get(fs);
                Float fsMatch;
                if (keywordScale != null) {
                    fsMatch = keywordScale.floatValue();
                } else if (fs.equals("smaller")) {
                    fsMatch = 0.83F * parentScale;
                } else if (fs.equals("larger")) {
                    fsMatch = 1.2F * parentScale;
                } else {
                    // Unlike parseLength, this pattern has no ex or ch, so "2ex" falls back to the
                    // parent's scale.
                    Pattern compile = Pattern.compile("^(-?[\\d.]+)(px|pt|em|rem|%)?$");
                    Matcher matcher1 = compile.matcher(fs);
                    kotlin.text.MatchResult sizeMatch;
                    if (!matcher1.matches()) {
                        sizeMatch = null;
                    } else {
                        sizeMatch = new kotlin.text.Regex(compile.pattern()).matchEntire(fs);
                    }
                    if (sizeMatch != null) {
                        Float vM = s2.p_2.F((String) (sizeMatch.getGroupValues()).get(1));
                        if (vM != null) {
                            float value = vM;
                            String unit = (String) (sizeMatch.getGroupValues()).get(2);
                            // Scale relative to the default font size; rem values are taken as scales
                            if (unit.equals("%")) {
                                // Percent and em are relative to the parent: 150% under a parent
                                // scale of 1.2 gives 1.8, and so does 1.5em.
                                value = value * parentScale / 100.0F;
                            } else if (unit.equals("em")) {
                                value *= parentScale;
                            } else if (unit.equals("pt")) {
                                // Points divide by 12 and pixels or unitless numbers by 16, so
                                // 12pt gives 1.0 and 24px gives 1.5.
                                value /= 12.0F;
                            } else if (!unit.equals("rem")) {
                                value /= 16.0F;
                            }
                            fsMatch = l0.a_2.o(value, 0.5F, 4.0F);
                        } else {
                            fsMatch = null;
                        }
                    } else {
                        fsMatch = null;
                    }
                }
                if (fsMatch != null) {
                    fsValue = fsMatch;
                } else {
                    fsValue = parentScale;
                }
            } else {
                fsValue = parentScale;
            }
            // The scale is stored before the text-range check, so elements without text still pass
            // their scale on to children.
            fontSizeScale[index] = fsValue;
            int spanStart = node.textStart;
            int spanEnd = node.textEnd;
            // Elements with a negative start or an empty range skip all span work.
            if (spanStart >= 0 && spanEnd > spanStart) {
                float baseFontSize = ctx.baseFontSize;
                // Pixel size of this element's text, used by em, ex and ch lengths in parseLength.
                float fontPx = baseFontSize * fsValue;
                String tag = node.tag;
                // A size span is added only when the scale differs from the parent's. Its factor
                // is the ratio, because nested RelativeSizeSpans multiply: scale 1.5 under a
                // parent at 1.2 gives 1.25.
                if (fsValue != parentScale) {
                    // For h1 to h6, size spans that start exactly at the element start are removed
                    // first, so the CSS size replaces that sizing instead of compounding with it.
                    Pattern patternC = Pattern.compile("h[1-6]");
                    if (patternC.matcher(tag).matches()) {
                        Object[] spans = content.getSpans(spanStart, spanEnd, RelativeSizeSpan.class);
                        ArrayList existing = new ArrayList();
                        for (Object element2 : spans) {
                            if (content.getSpanStart((RelativeSizeSpan) element2) == spanStart) {
                                existing.add(element2);
                            }
                        }
                        for (Object rel : existing) {
                            content.removeSpan(rel);
                        }
                    }
                    float rel2 = fontSizeScale[index] / parentScale;
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at
                    // either edge does not take on the span.
                    content.setSpan(new RelativeSizeSpan(rel2), spanStart, spanEnd, 33);
                }
                String weight = (String) styles.get("font-weight");
                // A missing font-weight leaves existing bold spans as they are. Style 1 below is
                // Typeface.BOLD.
                Boolean bold = weight != null ? ReaderUtils.parseBold(weight) : null;
                if (k2.h_2.a(bold, Boolean.TRUE)) {
                    content.setSpan(new StyleSpan(1), spanStart, spanEnd, 33);
                } else if (k2.h_2.a(bold, Boolean.FALSE)) {
                    // Only bold spans that start at or after the element and end by the end of its
                    // last line are removed. Bold that began in an enclosing element stays.
                    Object[] spans2 = content.getSpans(spanStart, spanEnd, StyleSpan.class);
                    ArrayList existingBold = new ArrayList();
                    for (Object element3 : spans2) {
                        StyleSpan existingStyle = (StyleSpan) element3;
                        if (existingStyle.getStyle() == 1 && content.getSpanStart(existingStyle) >= spanStart && content.getSpanEnd(existingStyle) <= findLineEnd(spanEnd - 1, text)) {
                            existingBold.add(element3);
                        }
                    }
                    for (Object bold2 : existingBold) {
                        content.removeSpan(bold2);
                    }
                }
                String fstyle = (String) styles.get("font-style");
                if (fstyle != null) {
                    switch (fstyle) {
                        case "oblique":
                        // Oblique is treated as italic, and style 2 is Typeface.ITALIC.
                        case "italic":
                            content.setSpan(new StyleSpan(2), spanStart, spanEnd, 33);
                            break;
                        case "normal":
                            // Removes italic spans under the same range rule as the non-bold case.
                            Object[] spans3 = content.getSpans(spanStart, spanEnd, StyleSpan.class);
                            ArrayList existingNormalItalic = new ArrayList();
                            for (Object element4 : spans3) {
                                StyleSpan existingStyle2 = (StyleSpan) element4;
                                if (existingStyle2.getStyle() == 2 && content.getSpanStart(existingStyle2) >= spanStart && content.getSpanEnd(existingStyle2) <= findLineEnd(spanEnd - 1, text)) {
                                    existingNormalItalic.add(element4);
                                }
                            }
                            for (Object normalItalic : existingNormalItalic) {
                                content.removeSpan(normalItalic);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The text-decoration-line property takes precedence over the text-decoration
                // shorthand. Both keywords are checked on their own, so one value can add both an
                // underline and a strikethrough.
                String decoration = (String) styles.get("text-decoration-line");
                if (decoration == null) {
                    decoration = (String) styles.get("text-decoration");
                }
                if (decoration != null) {
                    if (s2.j_2.O(decoration, "underline", false)) {
                        content.setSpan(new UnderlineSpan(), spanStart, spanEnd, 33);
                    }
                    if (s2.j_2.O(decoration, "line-through", false)) {
                        content.setSpan(new StrikethroughSpan(), spanStart, spanEnd, 33);
                    }
                }
                String va = (String) styles.get("vertical-align");
                // Superscript and subscript also shrink the text to 0.75, and this multiplies with
                // any size span already present.
                if (k2.h_2.a(va, "super")) {
                    content.setSpan(new SuperscriptSpan(), spanStart, spanEnd, 33);
                    content.setSpan(new RelativeSizeSpan(0.75F), spanStart, spanEnd, 33);
                } else if (k2.h_2.a(va, "sub")) {
                    content.setSpan(new SubscriptSpan(), spanStart, spanEnd, 33);
                    content.setSpan(new RelativeSizeSpan(0.75F), spanStart, spanEnd, 33);
                }
                String fVariant = (String) styles.get("font-variant");
                if (fVariant == null) {
                    fVariant = (String) styles.get("font-variant-caps");
                }
                if (fVariant != null && s2.j_2.O(fVariant, "small-caps", false)) {
                    // Each run of non-whitespace characters gets its own SmallCapsSpan. Match
                    // ranges are relative to the substring, so spanStart is added, and the
                    // inclusive last index gets one more to make an exclusive end.
                    kotlin.text.Regex wordPattern = new kotlin.text.Regex("\\S+");
                    String sub = text.substring(spanStart, spanEnd);
                    kotlin.sequences.Sequence wordMatches = wordPattern.findAll(sub, 0);
                    Iterator wordMatchIt = wordMatches.iterator();
                    while (wordMatchIt.hasNext()) {
                        kotlin.text.MatchResult wordMatch = (kotlin.text.MatchResult) wordMatchIt.next();
                        content.setSpan(new SmallCapsSpan(1), wordMatch.getRange().getFirst() + spanStart, wordMatch.getRange().getLast() + spanStart + 1, 33);
                    }
                }
                boolean isImg = tag.equals("img");
                int containerWidth = ctx.containerWidth;
                // Image sizing happens only when at least one of width and height resolves to a
                // positive length.
                if (isImg || tag.equals("image")) {
                    Float wF = parseLength(fontPx, ctx, (String) styles.get("width"));
                    Float hF = parseLength(fontPx, ctx, (String) styles.get("height"));
                    if (!((wF != null ? wF.floatValue() : 0.0F) <= 0.0F) || !((hF != null ? hF.floatValue() : 0.0F) <= 0.0F)) {
                        Object[] imgSpans = content.getSpans(spanStart, spanEnd, ImageSpan.class);
                        for (Object element5 : imgSpans) {
                            Drawable drawable = ((ImageSpan) element5).getDrawable();
                            Rect rect = drawable.getBounds();
                            // Drawables with empty bounds are skipped, because the aspect ratio
                            // needs both sides.
                            if (rect.width() > 0 && rect.height() > 0) {
                                float aspect = (float) rect.height() / rect.width();
                                float targetWidth;
                                if (wF != null && wF.floatValue() > 0.0F) {
                                    targetWidth = wF;
                                } else {
                                    k2.h_2.b(hF);
                                    // Width is missing or not positive here, so the positive
                                    // height sets the width through the aspect ratio. Height 200
                                    // on a 400x100 drawable gives aspect 0.25 and width 800.
                                    targetWidth = hF / aspect;
                                }
                                float targetHeight;
                                if (hF != null && hF.floatValue() > 0.0F) {
                                    targetHeight = hF;
                                } else {
                                    targetHeight = aspect * targetWidth;
                                }
                                // Shrink to the container width, keeping the aspect ratio
                                float scale = Math.min(1.0F, containerWidth / targetWidth);
                                // For example, a target of 800x200 in a 600-wide container gives
                                // scale 0.75 and bounds of 600x150. Targets no wider than the
                                // container keep scale 1.
                                float scaledHeight = targetHeight * scale;
                                int dstWidth = (int) (targetWidth * scale);
                                // Each side is kept at least 1 pixel so very small sizes do not
                                // collapse the drawable.
                                if (dstWidth < 1) {
                                    dstWidth = 1;
                                }
                                int dstHeight = (int) scaledHeight;
                                if (dstHeight < 1) {
                                    dstHeight = 1;
                                }
                                drawable.setBounds(0, 0, dstWidth, dstHeight);
                            }
                        }
                    }
                }
                if (k2.h_2.a(styles.get("display"), "none")) {
                    // For display:none, the element range is passed with the text snapshot to
                    // ReaderUtils.applyLineSpans.
                    ReaderUtils.applyLineSpans(content, text, spanStart, spanEnd);
                }
                Iterable pbSet = (Iterable) pageBreakValues;
                // The page-break-before property wins over break-before. A match records the start
                // of the element's first line.
                String pageBreakBefore = (String) styles.get("page-break-before");
                if (pageBreakBefore == null) {
                    pageBreakBefore = (String) styles.get("break-before");
                }
                if (X1.n_2.y0(pbSet, pageBreakBefore)) {
                    pageBreaks.add(findLineStart(spanStart, text));
                }
                String pageBreakAfter = (String) styles.get("page-break-after");
                if (pageBreakAfter == null) {
                    pageBreakAfter = (String) styles.get("break-after");
                }
                if (X1.n_2.y0(pbSet, pageBreakAfter)) {
                    // A break after the element is recorded at the line start that follows its
                    // last character. It is dropped when that position reaches the end of the
                    // text.
                    int pbIdx = findLineEnd(spanEnd - 1, text);
                    Integer nl = pbIdx;
                    if (pbIdx >= text.length()) {
                        nl = null;
                    }
                    if (nl != null) {
                        pageBreaks.add(nl);
                    }
                }
                if (k2.h_2.a(styles.get("list-style-type"), "none")) {
                    // list-style-type:none removes every BulletSpan that overlaps the element
                    // range.
                    Object[] bulletSpans = content.getSpans(spanStart, spanEnd, BulletSpan.class);
                    for (Object bSpan : bulletSpans) {
                        content.removeSpan(bSpan);
                    }
                }
                String align = (String) styles.get("text-align");
                Layout.Alignment alignment;
                if (align != null) {
                    // justify, left and start map to ALIGN_NORMAL, and right and end map to
                    // ALIGN_OPPOSITE. Unknown values leave the alignment unset.
                    switch (align) {
                        case "center":
                            alignment = Layout.Alignment.ALIGN_CENTER;
                            break;
                        case "justify":
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case "end":
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                        case "left":
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case "right":
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                        case "start":
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        default:
                            alignment = null;
                            break;
                    }
                } else {
                    alignment = null;
                }
                if (alignment != null) {
                    // Records the alignment for each line start in the sequence from r2.g_2.L,
                    // seeded with the element's first line start and a ViewUpdater over the text
                    // and spanEnd.
                    for (Iterator lineIt = r2.g_2.L(findLineStart(spanStart, text), new ViewUpdater(text, spanEnd, 1)).iterator(); lineIt.hasNext();) {
                        Number lineStart = (Number) lineIt.next();
                        alignmentMap.put(lineStart.intValue(), alignment);
                    }
                }
                String indent = (String) styles.get("text-indent");
                if (indent != null) {
                    Float fIndent = parseLength(fontPx, ctx, indent);
                    if (fIndent != null) {
                        // Only negative indents are applied, as hanging indents
                        if (!(fIndent.floatValue() < 0.0F)) {
                            fIndent = null;
                        }
                        if (fIndent != null) {
                            float negIndent = fIndent.floatValue();
                            for (Iterator lineIt = r2.g_2.L(findLineStart(spanStart, text), new ViewUpdater(text, spanEnd, 1)).iterator(); lineIt.hasNext();) {
                                Number lineStartNumber = (Number) lineIt.next();
                                Integer lineStart = lineStartNumber.intValue();
                                // The indent is made positive and capped at a third of the
                                // container width. -2em at fontPx 20 gives 40, and in a 90-pixel
                                // container the cap makes it 30.
                                int cappedIndent = (int) -negIndent;
                                int maxIndent = containerWidth / 3;
                                if (cappedIndent > maxIndent) {
                                    cappedIndent = maxIndent;
                                }
                                indentMap.put(lineStart, cappedIndent);
                            }
                        }
                    }
                }
                Float ml = parseLength(fontPx, ctx, (String) styles.get("margin-left"));
                float marginPx = ml != null ? ml.floatValue() : 0.0F;
                Float pl = parseLength(fontPx, ctx, (String) styles.get("padding-left"));
                // Left margin and left padding add up, and totals under one pixel add no span.
                float leftIndent = marginPx + (pl != null ? pl.floatValue() : 0.0F);
                if (leftIndent >= 1.0F) {
                    int marginDip = (int) l0.a_2.m(leftIndent, containerWidth / 3.0F);
                    // Flag 51 is Spanned.SPAN_PARAGRAPH, which must start and end on paragraph
                    // boundaries, so the range is widened to whole lines.
                    content.setSpan(new LeadingMarginSpan.Standard(marginDip), findLineStart(spanStart, text), findLineEnd(spanEnd - 1, text), 51);
                }
                Float mt = parseLength(fontPx, ctx, (String) styles.get("margin-top"));
                float topMarginPx = mt != null ? mt.floatValue() : 0.0F;
                Float pt = parseLength(fontPx, ctx, (String) styles.get("padding-top"));
                // Top margin plus top padding gives the extra top space, passed to l0.a_2.o
                // together with 0 and twice the line height.
                float paddingTopPx = topMarginPx + (pt != null ? pt.floatValue() : 0.0F);
                int lineHeight = ctx.lineHeight;
                float maxExtraPx = lineHeight * 2.0F;
                int topExtraPx = (int) l0.a_2.o(paddingTopPx, 0.0F, maxExtraPx);
                if (topExtraPx > 0) {
                    // The top span covers only the element's first line, and the bottom span below
                    // covers only its last line.
                    content.setSpan(new ExtraPaddingSpan(topExtraPx, true), findLineStart(spanStart, text), findLineEnd(spanStart, text), 51);
                }
                Float mb = parseLength(fontPx, ctx, (String) styles.get("margin-bottom"));
                float bottomMarginPx = mb != null ? mb.floatValue() : 0.0F;
                Float pb = parseLength(fontPx, ctx, (String) styles.get("padding-bottom"));
                int bottomExtraPx = (int) l0.a_2.o(bottomMarginPx + (pb != null ? pb.floatValue() : 0.0F), 0.0F, maxExtraPx);
                if (bottomExtraPx > 0) {
                    int lastChar = spanEnd - 1;
                    content.setSpan(new ExtraPaddingSpan(bottomExtraPx, false), findLineStart(lastChar, text), findLineEnd(lastChar, text), 51);
                }
                // Widths are gathered in the order top, right, bottom, left. Each side tries its
                // own shorthand, then the general border shorthand, then its width longhand.
                Iterable sides = X1.o_2.q0(new String[]{"top", "right", "bottom", "left"});
                ArrayList borderWidths = new ArrayList<>(X1.p_2.u0(sides, 10));
                for (String side : (Iterable<String>) sides) {
                    String borderValue = (String) styles.get("border-" + side);
                    if (borderValue == null) {
                        borderValue = (String) styles.get("border");
                    }
                    float borderWidth;
                    if (borderValue == null) {
                        // A longhand width survives only when the side's style, or else
                        // border-style, is found among the listed style keywords; otherwise it
                        // becomes 0.
                        String widthRaw = (String) styles.get("border-" + side + "-width");
                        if (widthRaw != null) {
                            Float fw = ReaderUtils.parseBorderWidth(widthRaw);
                            if (fw != null) {
                                List styleValues = X1.o_2.q0(new String[]{"solid", "double", "dotted", "dashed", "groove",
                                        "ridge", "inset", "outset"});
                                String styleContent = (String) styles.get("border-" + side + "-style");
                                if (styleContent == null) {
                                    styleContent = (String) styles.get("border-style");
                                }
                                if (!X1.n_2.y0(styleValues, styleContent)) {
                                    fw = null;
                                }
                                borderWidth = fw != null ? fw.floatValue() : 0.0F;
                            } else {
                                borderWidth = 0.0F;
                            }
                        } else {
                            borderWidth = 0.0F;
                        }
                    } else {
                        // Shorthand: a visible border needs a style keyword; its width defaults to 1
                        Pattern whitespace = Pattern.compile("\\s+");
                        s2.j_2.h0(0);
                        Matcher partMatcher = whitespace.matcher(borderValue);
                        List parts;
                        if (!partMatcher.find()) {
                            parts = g0.c_2.Y(borderValue.toString());
                        } else {
                            ArrayList partList = new ArrayList<>(10);
                            int partStart = 0;
                            do {
                                partList.add(borderValue.subSequence(partStart, partMatcher.start()).toString());
                                partStart = partMatcher.end();
                            } while (partMatcher.find());
                            partList.add(borderValue.subSequence(partStart, borderValue.length()).toString());
                            parts = partList;
                        }
                        // A token must equal a style keyword exactly, so "1px red" gives width 0.
                        boolean hasStyle = false;
                        for (Object part : parts) {
                            if (X1.o_2.q0(new String[]{"solid", "double", "dotted", "dashed", "groove",
                                    "ridge", "inset", "outset"}).contains(part)) {
                                hasStyle = true;
                                break;
                            }
                        }
                        if (hasStyle) {
                            Float fTry = null;
                            // The first token that ReaderUtils.parseBorderWidth accepts sets the
                            // width. When no token is accepted, for example "solid red", the width
                            // defaults to 1.
                            for (Object part : parts) {
                                fTry = ReaderUtils.parseBorderWidth((String) part);
                                if (fTry != null) {
                                    break;
                                }
                            }
                            borderWidth = fTry != null ? fTry.floatValue() : 1.0F;
                        } else {
                            borderWidth = 0.0F;
                        }
                    }
                    borderWidths.add(Float.valueOf(borderWidth));
                }
                String backgroundColor = (String) styles.get("background-color");
                if (backgroundColor == null) {
                    backgroundColor = (String) styles.get("background");
                }
                // A background counts only when ReaderUtils.isDarkColor accepts its value.
                boolean hasBackground = backgroundColor != null && ReaderUtils.isDarkColor(backgroundColor);
                boolean shouldDraw = hasBackground;
                if (!shouldDraw) {
                    for (Object width : borderWidths) {
                        if (((Number) width).floatValue() > 0.0F) {
                            shouldDraw = true;
                            break;
                        }
                    }
                }
                // A LineBorderSpan is added for a counted background or any positive border width.
                // Widths are scaled by baseFontSize/16 like pixel lengths, so 2 at base 24 becomes
                // 3.
                if (shouldDraw) {
                    ArrayList borders = new ArrayList<>(X1.p_2.u0(borderWidths, 10));
                    for (Object width : borderWidths) {
                        borders.add(Float.valueOf(((Number) width).floatValue() * baseFontSize / 16.0F));
                    }
                    int borderColor = ctx.borderColor;
                    int fillColor = ctx.fillColor;
                    content.setSpan(new LineBorderSpan(borders, hasBackground, borderColor, fillColor), findLineStart(spanStart, text), findLineEnd(spanEnd - 1, text), 51);
                }
                // Initial letter: applies when the element starts its line
                Map directStyles = (Map) allStyles.get(index);
                // The blockOnly pass returns only rules flagged firstLetter and leaves out the
                // inline style. When it finds any, they drive the initial letter; otherwise an
                // element of at most four characters may use its own styles instead.
                HashMap<String, String> blockStyles = collectStyles(elements, index, true);
                kotlin.Triple dcMatch;
                if (!blockStyles.isEmpty()) {
                    Integer dropCapLines = ReaderUtils.getDropCapLines(blockStyles);
                    String blockWeight = (String) blockStyles.get("font-weight");
                    Boolean dropCapBold = blockWeight != null ? k2.h_2.a(ReaderUtils.parseBold(blockWeight), Boolean.TRUE) : false;
                    Integer wordStart = spanStart;
                    dcMatch = new kotlin.Triple(dropCapLines, dropCapBold, wordStart);
                } else if (spanEnd - spanStart <= 4) {
                    Integer dropCapLines = ReaderUtils.getDropCapLines(directStyles);
                    String directWeight = (String) directStyles.get("font-weight");
                    Boolean dropCapBold = directWeight != null ? k2.h_2.a(ReaderUtils.parseBold(directWeight), Boolean.TRUE) : false;
                    Integer wordStart = spanStart;
                    dcMatch = new kotlin.Triple(dropCapLines, dropCapBold, wordStart);
                } else {
                    dcMatch = null;
                }
                if (dcMatch != null) {
                    int cDropLines = ((Number) dcMatch.getFirst()).intValue();
                    boolean cDropBold = (Boolean) dcMatch.getSecond();
                    int cWordStart = ((Number) dcMatch.getThird()).intValue();
                    // cLineStart is the start of the line that holds the element. The text from
                    // there up to the element start is checked with s2.j_2.Z before anything is
                    // applied.
                    int lineSearch = cWordStart - 1;
                    if (lineSearch < 0) {
                        lineSearch = 0;
                    }
                    int lastNewline = s2.j_2.b0(text, '\n', lineSearch, 4);
                    int cLineStart;
                    if (cWordStart == 0) {
                        cLineStart = 0;
                    } else {
                        cLineStart = 1 + lastNewline;
                    }
                    // A value from ReaderUtils.getDropCapLines below 2 adds no initial letter.
                    if (cDropLines >= 2) {
                        String sb = text.substring(cLineStart, cWordStart);
                        if (s2.j_2.Z(sb)) {
                            int cContentStart;
                            // Skips punctuation and spaces up to the first letter or digit. If
                            // there is none inside the element, nothing is applied.
                            for (cContentStart = cWordStart; cContentStart < spanEnd && !Character.isLetterOrDigit(text.charAt(cContentStart)); cContentStart++) {}
                            if (cContentStart >= spanEnd) {
                                firstWordBackground = null;
                            } else {
                                // wEnd takes in one whole code point, so a surrogate pair counts
                                // as a single letter. The range still starts at the element start
                                // and so includes any leading punctuation.
                                int wEnd = Character.charCount(text.codePointAt(cContentStart)) + cContentStart;
                                ReaderUtils.applyLineSpans(content, text, cWordStart, wEnd);
                                // Size spans lying fully inside that range are removed, so earlier
                                // relative sizes do not stay on those characters.
                                Object[] spans4 = content.getSpans(cWordStart, wEnd, RelativeSizeSpan.class);
                                ArrayList existingRel = new ArrayList();
                                for (Object element8 : spans4) {
                                    RelativeSizeSpan existingRelSpan = (RelativeSizeSpan) element8;
                                    if (content.getSpanStart(existingRelSpan) >= cWordStart && content.getSpanEnd(existingRelSpan) <= wEnd) {
                                        existingRel.add(element8);
                                    }
                                }
                                for (Object rel3 : existingRel) {
                                    content.removeSpan(rel3);
                                }
                                String first = text.substring(cWordStart, wEnd);
                                HangingIndentSpan hangingSpan = new HangingIndentSpan(first, cDropLines, cDropBold, lineHeight);
                                int nlFollowIndex = s2.j_2.W(text, '\n', cWordStart, false, 4);
                                // The span runs from the line start through the next newline after
                                // the element start, or to the text end, to fit SPAN_PARAGRAPH.
                                content.setSpan(hangingSpan, cLineStart, nlFollowIndex < 0 ? text.length() : nlFollowIndex + 1, 51);
                                firstWordBackground = cLineStart;
                            }
                        }
                    }
                }
                if (firstWordBackground != null) {
                    firstWordBackgrounds.add(firstWordBackground);
                }
            }
            index = nextIndex;
        }
        // Alignment and indent spans are set once per line start after all elements, so the last
        // element to touch a line decides its value.
        for (Map.Entry entry : (Set<Map.Entry>) alignmentMap.entrySet()) {
            int aStart = ((Number) entry.getKey()).intValue();
            Layout.Alignment alignForSpan = (Layout.Alignment) entry.getValue();
            content.setSpan(new AlignmentSpan.Standard(alignForSpan), aStart, findLineEnd(aStart, text), 51);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) indentMap.entrySet()) {
            int iStart = ((Number) entry2.getKey()).intValue();
            int iAmount = ((Number) entry2.getValue()).intValue();
            // LeadingMarginSpan.Standard(0, iAmount) indents every line except the first by
            // iAmount, which gives the hanging indent.
            content.setSpan(new LeadingMarginSpan.Standard(0, iAmount), iStart, findLineEnd(iStart, text), 51);
        }
        Set allParagraphStarts = indentMap.keySet();
        // The returned line-start set comes from X1.C_2.k0 over the initial-letter line starts,
        // the hanging-indent line starts and the line starts whose alignment is not ALIGN_NORMAL.
        LinkedHashSet startsWithIndent = X1.C_2.k0(firstWordBackgrounds, (Iterable) allParagraphStarts);
        LinkedHashMap nonNormalAlignments = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) alignmentMap.entrySet()) {
            if ((Layout.Alignment) entry.getValue() != Layout.Alignment.ALIGN_NORMAL) {
                nonNormalAlignments.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashSet lineStartsWithBg = X1.C_2.k0(startsWithIndent, (Iterable) nonNormalAlignments.keySet());
        // pageBreaks was created as a HashSet, so the cast holds.
        return new SetPair(lineStartsWithBg, (HashSet) pageBreaks);
    }

    // Collects the declarations of the matching rules in sorted order, plus the inline style unless blockOnly
    public final HashMap<String, String> collectStyles(List tree, int index, boolean blockOnly) {
        HashMap<String, String> result = new HashMap<>();
        ArrayList candidateStyles = new ArrayList();
        for (CssRule rule : this.elements) {
            // A rule is a candidate when its firstLetter flag equals blockOnly and its selector
            // chain matches from the part index returned by X1.o_2.p0.
            if (rule.firstLetter == blockOnly && matchesSelector(this, rule, tree, X1.o_2.p0(rule.selectors), index)) {
                candidateStyles.add(rule);
            }
        }
        // Rules are ordered by the two SelectorLambda comparators. Because putAll overwrites, a
        // rule later in that order wins each property it declares.
        Iterator sortedRules = X1.n_2.P0(candidateStyles, X1.y_2.I(new SelectorLambda(1), new SelectorLambda(2))).iterator();
        while (sortedRules.hasNext()) {
            result.putAll(((CssRule) sortedRules.next()).declarations);
        }
        // The inline style is merged last and so overrides every rule; the first-letter pass
        // leaves it out.
        if (!blockOnly) {
            result.putAll(ReaderUtils.parseDeclarations(((ElementNode) tree.get(index)).style));
        }
        return result;
    }
}
