/*
 * Converts between three kinds of position: offsets into the concatenated book text, running
 * positions counted in code points across all entries, and "path.N" references. Each
 * ChapterLocation is used with a text start (chapter), a text end (offset), a running position at
 * its start (length), a path and a fragment string. toEntryIndex and toSourceIndex walk the
 * fragment and the text side by side, stepping over whitespace in the text and not counting
 * whitespace in the fragment, so differing whitespace between the two does not shift positions.
 * The other methods pick an entry and then call one of these two mappings, assuming the entries
 * are in text order.
 */
package app.reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Maps offsets in the concatenated book text to references of the form
// <path>.<charOffset> (or just <path>) and back. Path matching ignores a "[1]"
// marker in the path.

public final class TextPositionIndex {

    public final ArrayList<ChapterLocation> entries;
    public final String text;
    /**
     * Kept as a LinkedHashSet so that iteration follows the listed order.
     */
    public static final Set<String> skipTags = new LinkedHashSet<>(Arrays.asList("head", "style", "script", "title", "rp"));

    public TextPositionIndex(ArrayList<ChapterLocation> entries, String text) {
        this.entries = entries;
        this.text = text;
    }

    // Resolves a key (path or path.charOffset) to a text offset, or null when the
    // key does not resolve (caller decides).
    public Integer resolveOffset(String key) {
        // The lazy first group takes everything except an optional trailing ".digits";
        // "ch.xhtml.12" splits into "ch.xhtml" and 12, while "ch.xhtml" is kept whole. Because '.'
        // does not match line breaks, a key containing one does not match and yields null.
        Pattern pattern = Pattern.compile("^(.*?)(?:\\.(\\d+))?$");
        Matcher matcher = pattern.matcher(key);
        if (!matcher.matches()) {
            return null;
        }
        Object match;
        String spinePath = matcher.group(1).replace("[1]", "");
        Iterator<ChapterLocation> it = this.entries.iterator();
        while (true) {
            match = null;
            if (!it.hasNext()) {
                break;
            }
            match = it.next();
            if (((ChapterLocation) match).path.replace("[1]", "").equals(spinePath)) {
                break;
            }
        }
        ChapterLocation hit = (ChapterLocation) match;
        if (hit == null) {
            // No exact path: fall back to the first entry below that path.
            Iterator<ChapterLocation> it2 = this.entries.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                match = it2.next();
                if (((ChapterLocation) match).path.replace("[1]", "").startsWith(spinePath.concat("/"))) {
                    break;
                }
            }
            ChapterLocation prefixMatch = (ChapterLocation) match;
            if (prefixMatch != null) {
                return Integer.valueOf(prefixMatch.chapter);
            }
            return null;
        }
        String offsetGroup = matcher.group(2);
        Integer charOffset;
        try {
            // A missing group turns into Integer.valueOf(""), which throws, so both a missing
            // offset and one too large for an int resolve to 0.
            charOffset = Integer.valueOf(offsetGroup != null ? offsetGroup : "");
        } catch (NumberFormatException e) {
            charOffset = null;
        }
        int charIndex = charOffset != null ? charOffset.intValue() : 0;
        int fragmentChars = hit.fragment.codePointCount(0, hit.fragment.length());
        // An offset equal to the fragment's code-point count is allowed and maps to the end of the
        // fragment; anything larger gives null.
        if (charIndex > fragmentChars) {
            return null;
        }
        return Integer.valueOf(toSourceIndex(hit, hit.fragment.offsetByCodePoints(0, charIndex)));
    }

    // Maps a text offset inside a chapter to the fragment index it falls on,
    // ignoring whitespace on both sides.
    public int toEntryIndex(ChapterLocation chapter, int sourceIndex) {
        // For example, with fragment "a b" and text "a  b" starting at s, a sourceIndex of s+3
        // ('b') returns 2: 'a' moves the text from s to s+1, the fragment space is passed without
        // moving the text, and at 'b' the text spaces are skipped to s+3, which reaches the
        // target.
        int fragmentIndex = 0;
        int fileIndex = chapter.chapter;
        while (fragmentIndex < chapter.fragment.length()) {
            int fragmentCodepoint = chapter.fragment.codePointAt(fragmentIndex);
            if (!ReaderUtils.isWhitespaceOrNbsp(fragmentCodepoint)) {
                // This whitespace skip in the text is not limited by the chapter's end offset,
                // only by the length of the text.
                while (fileIndex < this.text.length() && ReaderUtils.isWhitespaceOrNbsp(this.text.codePointAt(fileIndex))) {
                    fileIndex += Character.charCount(this.text.codePointAt(fileIndex));
                }
                if (fileIndex >= sourceIndex) {
                    break;
                }
                fileIndex += Character.charCount(fragmentCodepoint);
            }
            fragmentIndex += Character.charCount(fragmentCodepoint);
        }
        return fragmentIndex;
    }

    // Maps a fragment index back to an offset in the concatenated text, ignoring
    // whitespace on both sides.
    public int toSourceIndex(ChapterLocation chapter, int entryIndex) {
        // Inverse of toEntryIndex; on the same example, fragment index 2 maps to s+3.
        int fileIndex = chapter.chapter;
        int fragmentIndex = 0;
        while (fragmentIndex < entryIndex) {
            int cp = chapter.fragment.codePointAt(fragmentIndex);
            boolean isWhitespace = ReaderUtils.isWhitespaceOrNbsp(cp);
            if (!isWhitespace) {
                while (fileIndex < this.text.length() && ReaderUtils.isWhitespaceOrNbsp(this.text.codePointAt(fileIndex))) {
                    fileIndex += Character.charCount(this.text.codePointAt(fileIndex));
                }
                fileIndex += Character.charCount(cp);
            }
            fragmentIndex += Character.charCount(cp);
        }
        // Skip whitespace that follows, without passing the end of the chapter.
        while (fileIndex < chapter.offset && ReaderUtils.isWhitespaceOrNbsp(this.text.codePointAt(fileIndex))) {
            fileIndex += Character.charCount(this.text.codePointAt(fileIndex));
        }
        // The result never goes past the chapter's end offset.
        return fileIndex > chapter.offset ? chapter.offset : fileIndex;
    }

    /**
     * Takes a running code-point position and returns a text offset, using the last entry whose
     * running start is at or below it; for example, with starts 0 and 120, position 130 falls in
     * the second entry at code point 10. A position beyond that entry's fragment returns the
     * entry's end offset, and null means the position lies before every entry.
     */
    public Integer offsetOf(int reference) {
        ChapterLocation loc = null;
        ListIterator<ChapterLocation> listIterator = this.entries.listIterator(this.entries.size());
        while (true) {
            if (listIterator.hasPrevious()) {
                ChapterLocation it = listIterator.previous();
                if (it.length <= reference) {
                    loc = it;
                    break;
                }
            } else {
                break;
            }
        }
        if (loc == null) {
            return null;
        }
        int in = reference - loc.length;
        boolean z = in <= loc.fragment.codePointCount(0, loc.fragment.length());
        String str = loc.fragment;
        if (!z) {
            return Integer.valueOf(loc.offset);
        }
        return Integer.valueOf(toSourceIndex(loc, str.offsetByCodePoints(0, in)));
    }

    /**
     * Inverse of offsetOf: uses the first entry whose end lies beyond the offset, or the last
     * entry when none does, and returns that entry's running start plus the code points before the
     * offset. It returns null only when there are no entries.
     */
    public Integer positionOf(int offset) {
        ChapterLocation loc = null;
        Iterator<ChapterLocation> it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                ChapterLocation e = it.next();
                if (offset < e.offset) {
                    loc = e;
                    break;
                }
            } else {
                loc = null;
                break;
            }
        }
        if (loc == null && !this.entries.isEmpty()) {
            loc = this.entries.get(this.entries.size() - 1);
        }
        if (loc == null) {
            return null;
        }
        int frag = toEntryIndex(loc, offset);
        return Integer.valueOf(loc.fragment.codePointCount(0, frag) + loc.length);
    }

    /**
     * Picks the entry the same way as positionOf but builds "path.N" from the stored path, so any
     * "[1]" in the path is kept.
     */
    public String toReference(int offset) {
        ChapterLocation loc = null;
        Iterator<ChapterLocation> it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                ChapterLocation e = it.next();
                if (offset < e.offset) {
                    loc = e;
                    break;
                }
            } else {
                loc = null;
                break;
            }
        }
        if (loc == null && !this.entries.isEmpty()) {
            loc = this.entries.get(this.entries.size() - 1);
        }
        if (loc == null) {
            return null;
        }
        int frag = toEntryIndex(loc, offset);
        int charOffset = loc.fragment.codePointCount(0, frag);
        return loc.path + "." + charOffset;
    }
}
