/*
 * Parses and prepares e-book content for rendering: CSS text becomes CssRule lists and property
 * maps, inline style values become drop-cap line counts, bold flags, border widths and colour
 * brightness, and XML start tags are recorded as ElementNode entries linked to their parents by
 * index. Stylesheet handling runs parseCssRules, which calls parseDeclarations for each block, and
 * loadStyleSheet then caches each sheet's rules and renumbers them across the chapter. Tar
 * archives are walked header by header with readTar and readTarString, and dictionary files are
 * extracted under a byte budget shared across entries. Font and dictionary folders are discovered
 * on disk, while typefaces, parsed sheets and dictionary readers sit in shared caches held by
 * ReaderSettings, CssSpanBuilder and StarDictReader.
 */
package app.reader;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

import app.home.ViewUpdater;
import app.loader.PathUtils;
import app.opds.FileListFilter;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ReaderUtils {
    /**
     * Decodes a fixed-width tar header field as UTF-8, keeps what precedes the first NUL and trims
     * it. readTar uses it for the name, prefix and size fields, so a size field such as
     * "00000001750\0" comes back as "00000001750".
     */
    public static final String readTarString(byte[] buf, int off, int len) {
        String raw = new String(buf, off, len, Charsets.UTF_8);
        return StringsKt.trim(StringsKt.substringBefore(raw, '\0', raw)).toString();
    }

    /**
     * Border keywords map to 1, 3 and 5. Anything else must be digits and dots with an optional px
     * suffix. "2.5px" gives 2.5 and "2em" gives null, while "1.2.3" matches the pattern but fails
     * toFloatOrNull, so it also gives null.
     */
    public static Float parseBorderWidth(String s) {
        switch (s) {
            case "thin":
                return 1.0f;
            case "medium":
                return 3.0f;
            case "thick":
                return 5.0f;
            default:
                break;
        }
        Matcher matcher = Pattern.compile("^([\\d.]+)(px)?$").matcher(s);
        if (matcher.matches()) {
            String v = matcher.group(1);
            if (v != null) {
                return StringsKt.toFloatOrNull(v);
            }
        }
        return null;
    }

    /**
     * Folds only ASCII A–Z (65–90) to lower case and compares every other byte as an unsigned
     * value. The first differing byte decides, so "ABc" against "abd" gives 99 − 100 = −1. When
     * one array is a prefix of the other, the length difference decides: the shorter sorts first,
     * and equal content gives 0.
     */
    public static final int compareIgnoreCase(byte[] a, byte[] b) {
        int result, minLen;
        minLen = Math.min(a.length, b.length);
        for (int i = 0; i < minLen; i++) {
            int ca = a[i] & 0xFF;
            if (65 <= ca && ca < 91) ca += 32;
            int cb = b[i] & 0xFF;
            if (65 <= cb && cb < 91) cb += 32;
            if (ca != cb) { result = ca - cb; return result; }
        }
        result = a.length - b.length;
        return result;
    }

    /**
     * Counts the lines a drop cap should span, or 0 for none. A numeric first word of
     * initial-letter settles the answer on its own: "3 2" gives 3 and "9" is capped, while "1.5"
     * returns 0 without trying the fallback. font-size and float get a say only when
     * initial-letter is missing or its first word isn't a number.
     */
    public static final int getDropCapLines(Map styles) {
        // Try initial-letter first
        String il = (String) styles.get("initial-letter");
        int lines = 0;
        if (il != null) {
            // Leading whitespace makes the first part empty, which toFloatOrNull rejects, so such
            // a value goes to the fallback.
            Matcher matcher = Pattern.compile("\\s+").matcher(il);
            List parts;
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(il);
            } else {
                ArrayList pieces = new ArrayList<>(10);
                int last = 0;
                do {
                    pieces.add(il.substring(last, matcher.start()));
                    last = matcher.end();
                } while (matcher.find());
                pieces.add(il.substring(last));
                parts = pieces;
            }
            String firstNum = (String) CollectionsKt.firstOrNull(parts);
            if (firstNum != null) {
                Float size = StringsKt.toFloatOrNull(firstNum);
                if (size != null) {
                    float value = size.floatValue();
                    if (value >= 2.0F) {
                        lines = Math.min((int) value, 6);   // cap at 6 lines
                    }
                    // Returning here, even with 0, keeps a small numeric initial-letter from being
                    // overridden by font-size or float.
                    return lines;
                }
            }
        }

        // Fallback: a large font-size or float:left
        String fontSize = (String) styles.get("font-size");
        Float fs = null;
        if (fontSize != null) {
            // Only em, rem, % or unitless sizes match. px and other units leave fs null, so they
            // can't trigger a drop cap by size.
            Matcher fm = Pattern.compile("^([\\d.]+)(em|rem|%)?$").matcher(fontSize);
            if (fm.matches()) {
                Float value = StringsKt.toFloatOrNull(fm.group(1));
                if (value != null) {
                    // A percentage is scaled to an em factor, so "250%" becomes 2.5.
                    fs = Intrinsics.areEqual(fm.group(2), "%") ? value / 100.0F : value;
                }
            }
        }
        boolean largeDrop = fs != null && fs >= 1.5f;
        if (largeDrop || Intrinsics.areEqual(styles.get("float"), "left")) {
            // Sizes round to the nearest whole number and are clamped to 2–4: 1.5em gives (int)
            // 2.0 = 2, 250% gives (int) 3.0 = 3, and 10em gives 4. float:left without a large size
            // gives 3.
            lines = largeDrop ? RangesKt.coerceIn((int) (fs.floatValue() + 0.5f), 2, 4) : 3;
        }
        return lines;
    }

    /**
     * Applies SmallCapsSpan(0) to each line of plain between s and e, splitting at newlines so no
     * span covers a newline character and empty lines get none. For plain "ab\ncd" with s = 0 and
     * e = 5, the spans cover [0, 2) and [3, 5). Indices in plain must match those in ssb.
     */
    public static final void applyLineSpans(SpannableStringBuilder ssb, String plain, int s, int e) {
        int nl;
        for (int pos = s; pos < e; pos = nl + 1) {
            nl = plain.indexOf('\n', pos);
            // A newline past e, or no newline at all, clips the last piece at e.
            if (nl < 0 || nl >= e) nl = e;
            if (nl > pos) ssb.setSpan(new SmallCapsSpan(0), pos, nl, 33);
        }
    }

    /**
     * Works out a 0–255 brightness for a CSS colour value and returns true only for 128 ≤ y < 240.
     * The rgb()/rgba() form is tried first, then the first hex colour, then the first word found
     * in the named table; a value with none of these gives false. Alpha is dropped in every form.
     * For example, rgb(200, 200, 200) gives (200·114 + 200·587 + 200·299) / 1000 = 200, which is
     * true, while black (0) and white (255) are both false.
     */
    public static final boolean isDarkColor(String value) {
        Pair[] t = new Pair[]{new Pair("white", 255), new Pair("whitesmoke", 245), new Pair("gainsboro", 220),
                new Pair("lightgray", 211), new Pair("lightgrey", 211), new Pair("silver", 192),
                new Pair("darkgray", 169), new Pair("darkgrey", 169), new Pair("gray", 128), new Pair("grey", 128),
                new Pair("dimgray", 105), new Pair("dimgrey", 105), new Pair("black", 0), new Pair("ivory", 254),
                new Pair("beige", 243), new Pair("linen", 244), new Pair("lavender", 235),
                new Pair("transparent", 255)};
        Map baseColors = MapsKt.mapOf(t);
        int y;
        // find() rather than matches() lets the colour sit anywhere in a longer value such as "1px
        // solid rgb(0,0,0)".
        Matcher rgb = Pattern.compile("rgba?\\(\\s*(\\d+)(%?)\\s*,\\s*(\\d+)(%?)\\s*,\\s*(\\d+)(%?)").matcher(value);
        if (rgb.find()) {
            ArrayList channels = new ArrayList<>(3);
            for (int group : new int[]{1, 3, 5}) {
                int n = Integer.parseInt(rgb.group(group));
                // A percentage channel is scaled to 0–255 with integer division, so 50% gives 127.
                // Plain numbers above 255 are clamped.
                if (Intrinsics.areEqual(rgb.group(group + 1), "%")) n = n * 255 / 100;
                else if (n > 255) n = 255;
                channels.add(Integer.valueOf(n));
            }
            int red = ((Number) channels.get(0)).intValue();
            int green = ((Number) channels.get(1)).intValue();
            // perceived brightness (ITU-R BT.601 weights)
            y = (((Number) channels.get(2)).intValue() * 114 + (green * 587 + red * 299)) / 1000;
        } else {
            Integer hexLuminance = null;
            // The pattern has no case-insensitive flag, so only lowercase hex digits match; "#FFF"
            // falls through to the named lookup.
            Matcher hx = Pattern.compile("#([0-9a-f]{3,8})\\b").matcher(value);
            if (hx.find()) {
                String hex = hx.group(1);
                if (hex != null) {
                    int length = hex.length();
                    ArrayList components;
                    // Three- and four-digit forms repeat each digit (×17), so "#f80" gives 255,
                    // 136, 0. A fourth digit is alpha and is dropped.
                    if (length == 3 || length == 4) {
                        components = new ArrayList<>(3);
                        for (int j = 0; j <= 2; j++) {
                            char c = hex.charAt(j);
                            int digit = Character.digit((int) c, 16);
                            if (digit < 0) {
                                throw new IllegalArgumentException("Char " + c + " is not a digit in the given radix=16");
                            }
                            components.add(Integer.valueOf(digit * 17));
                        }
                    } else if (length == 6 || length == 8) {
                        components = new ArrayList<>(3);
                        for (int j = 0; j <= 2; j++) {
                            int start = j * 2;
                            String pair = hex.substring(start, start + 2);
                            components.add(Integer.valueOf(Integer.parseInt(pair, 16)));
                        }
                    } else {
                        components = null;
                    }
                    if (components != null) {
                        int red = ((Number) components.get(0)).intValue();
                        int green = ((Number) components.get(1)).intValue();
                        hexLuminance = (((Number) components.get(2)).intValue() * 114 + (green * 587 + red * 299)) / 1000;
                    }
                }
            }
            if (hexLuminance == null) {
                // first known named color among the space-separated words
                Matcher matcher = Pattern.compile("\\s+").matcher(value);
                List words;
                if (!matcher.find()) {
                    words = CollectionsKt.listOf(value);
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int last = 0;
                    do {
                        pieces.add(value.substring(last, matcher.start()));
                        last = matcher.end();
                    } while (matcher.find());
                    pieces.add(value.substring(last));
                    words = pieces;
                }
                Integer named = null;
                for (Object word : words) {
                    Integer c2 = (Integer) baseColors.get((String) word);
                    if (c2 != null) {
                        named = c2;
                        break;
                    }
                }
                // A value with no rgb form, hex form or known name gives false.
                if (named == null) {
                    return false;
                }
                y = named;
            } else {
                y = hexLuminance;
            }
        }
        return 128 <= y && y < 240;
    }

    /**
     * Maps a font-weight value to true, false or null, where null means the value isn't
     * understood. bolder and lighter are resolved without looking at the parent weight. Numbers
     * split at 600: "700" gives true and "500" false, while "heavy" and "550.5" give null because
     * toIntOrNull rejects them.
     */
    public static final Boolean parseBold(String v) {
        switch (v) {
            case "bold":   return true;
            case "normal": return false;
            case "bolder":  return true;
            case "lighter": return false;
            default: break;
        }
        Integer x = StringsKt.toIntOrNull(v);
        return x != null ? Boolean.valueOf(x >= 600) : null;
    }

    /**
     * Finds name="…" or name='…' in a raw tag body. The name must follow whitespace, matches
     * case-insensitively and is placed into the pattern unescaped, so it must not hold regex
     * metacharacters. For ` href='a.css' rel="stylesheet"` with name rel, the result is
     * "stylesheet". Unquoted values are not matched.
     */
    public static String findAttribute(String tagBody, String name) {
        Pattern pattern = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(tagBody);
        String str;
        if (matcher.find()) {
            String first = matcher.group(2);
            // An empty double-quoted value leaves group 3 null, and the result still ends as "".
            str = first == null || first.length() == 0 ? matcher.group(3) : first;
        } else {
            str = null;
        }
        // Absent and empty attributes both return "", so callers can't tell them apart.
        return str == null ? "" : str;
    }

    /**
     * Records the parser's current start tag when elements is non-null and depth.element is not
     * positive. stack holds indices into elements of the recorded open ancestors, so its last
     * entry becomes the parent index, or −1 at the root. The new element's index is then pushed
     * for its children. When the guard fails nothing is pushed, so the stack reflects recorded
     * elements only.
     */
    public static final void addElement(ArrayList elements, Ref.IntRef depth, XmlPullParser parser, ArrayList stack) {
        if (elements != null && depth.element <= 0) {
            String tag = parser.getName().toLowerCase(Locale.ROOT);
            String id = getAttr(parser, "id");
            String classAttr = getAttr(parser, "class");
            // class is split on whitespace and empty tokens are dropped, so " a  b" gives [a, b]
            // and an absent class gives an empty list.
            Matcher matcher = Pattern.compile("\\s+").matcher(classAttr);
            List tokens;
            if (!matcher.find()) {
                tokens = CollectionsKt.listOf(classAttr);
            } else {
                ArrayList pieces = new ArrayList<>(10);
                int last = 0;
                do {
                    pieces.add(classAttr.substring(last, matcher.start()));
                    last = matcher.end();
                } while (matcher.find());
                pieces.add(classAttr.substring(last));
                tokens = pieces;
            }
            ArrayList classes = new ArrayList<>();
            for (Object token : tokens) {
                if (((String) token).length() > 0) {
                    classes.add(token);
                }
            }
            String style = getAttr(parser, "style");
            Integer parent = (Integer) CollectionsKt.lastOrNull(stack);
            int parentIndex = parent != null ? parent.intValue() : -1;
            elements.add(new ElementNode(tag, id, classes, style, parentIndex));
            stack.add(Integer.valueOf(CollectionsKt.getLastIndex(elements)));
        }
    }

    /**
     * Returns the value of the first attribute whose name equals name exactly, case included, or
     * "" when there is none. This lets addElement split and store the result without null checks.
     */
    public static final String getAttr(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        Integer index = null;
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(parser.getAttributeName(i), name)) {
                index = i;
                break;
            }
        }
        String value = null;
        if (index != null) {
            value = parser.getAttributeValue(index.intValue());
        }
        return value == null ? "" : value;
    }

    /**
     * Builds lookup candidates for a word: the word as given, its lowercase form, one stem per
     * matching suffix, and a y form for words ending in ies. A suffix is removed only when more
     * than two characters remain, so "bed" keeps "ed". For example, "Stories" gives [Stories,
     * stories, storie, stori, story]. Duplicates are not removed, so an already lowercase word
     * appears twice.
     */
    public static ArrayList getWordForms(String word) {
        String base = word.toLowerCase(Locale.ROOT);
        List seed = CollectionsKt.listOf(new String[]{word, base});
        List suffixes = CollectionsKt.listOf(new String[]{"'s", "s", "es", "ed", "ing", "ly"});
        ArrayList matching = new ArrayList<>();
        for (Object o : suffixes) {
            String suffix = (String) o;
            if (StringsKt.endsWith(base, suffix, false) && base.length() > suffix.length() + 2) {
                matching.add(suffix);
            }
        }
        ArrayList stems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (Object o : matching) {
            stems.add(StringsKt.removeSuffix(base, (String) o));
        }
        ArrayList forms = (ArrayList) CollectionsKt.plus(seed, stems);
        // The ies form is built for every word but kept only when base ends with ies.
        List iesForms = CollectionsKt.listOf(StringsKt.removeSuffix(base, "ies").concat("y"));
        ArrayList iesMatches = new ArrayList<>();
        for (Object o : iesForms) {
            if (StringsKt.endsWith(base, "ies", false)) {
                iesMatches.add(o);
            }
        }
        return (ArrayList) CollectionsKt.plus(forms, iesMatches);
    }

    /**
     * Turns a declaration block into a property map. Keys and values are lowercased, !important is
     * removed, and entries with an empty key or value are dropped. The key is what precedes the
     * first colon, so "background:url(a:b)" keeps "url(a:b)". margin and padding are expanded into
     * four sides, and toMap lets a later pair win: "margin-top:0; margin:1em" ends with the top
     * side at 1em.
     */
    public static Map parseDeclarations(String block) {
        List declarations = StringsKt.split(block, new char[]{';'}, false, 0);
        ArrayList pairs = new ArrayList<>();
        for (Object o : declarations) {
            String raw = (String) o;
            String k = StringsKt.trim(StringsKt.substringBefore(raw, ':', "")).toString().toLowerCase(Locale.ROOT);
            String rawValue = StringsKt.substringAfter(raw, ':', "");
            Pattern important = Pattern.compile("!\\s*important", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            String v = important.matcher(rawValue).replaceAll("");
            String cleaned = StringsKt.trim(v).toString().toLowerCase(Locale.ROOT);
            // A piece without a colon gives an empty key and is dropped. This also discards the
            // empty text after a trailing semicolon.
            Pair pair = k.length() == 0 || cleaned.length() == 0 ? null : new Pair(k, cleaned);
            if (pair != null) {
                pairs.add(pair);
            }
        }
        ArrayList destination = new ArrayList<>();
        for (Object o : pairs) {
            Pair pair = (Pair) o;
            String k2 = (String) pair.getFirst();
            String v2 = (String) pair.getSecond();
            List expanded;
            if (!Intrinsics.areEqual(k2, "margin") && !Intrinsics.areEqual(k2, "padding")) {
                expanded = CollectionsKt.listOf(new Pair(k2, v2));
            } else {
                // expand the shorthand into its four sides
                Matcher matcher = Pattern.compile("\\s+").matcher(v2);
                List parts;
                if (!matcher.find()) {
                    parts = CollectionsKt.listOf(v2);
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int last = 0;
                    do {
                        pieces.add(v2.substring(last, matcher.start()));
                        last = matcher.end();
                    } while (matcher.find());
                    pieces.add(v2.substring(last));
                    parts = pieces;
                }
                List tbrl;
                // Values follow the CSS shorthand order of top, right, bottom, left. One value
                // fills all four; two give vertical then horizontal; three give top, horizontal,
                // bottom; four or more use the first four. "1em 2em" gives 1em, 2em, 1em, 2em.
                switch (parts.size()) {
                    case 1:
                        tbrl = CollectionsKt.listOf(new String[]{(String) parts.get(0), (String) parts.get(0),
                                (String) parts.get(0), (String) parts.get(0)});
                        break;
                    case 2:
                        tbrl = CollectionsKt.listOf(new String[]{(String) parts.get(0), (String) parts.get(1),
                                (String) parts.get(0), (String) parts.get(1)});
                        break;
                    case 3:
                        tbrl = CollectionsKt.listOf(new String[]{(String) parts.get(0), (String) parts.get(1),
                                (String) parts.get(2), (String) parts.get(1)});
                        break;
                    default:
                        tbrl = CollectionsKt.take(parts, 4);
                        break;
                }
                Pair[] items = new Pair[4];
                items[0] = new Pair(PathUtils.appendSuffix(k2, "-top"), (String) tbrl.get(0));
                items[1] = new Pair(PathUtils.appendSuffix(k2, "-right"), (String) tbrl.get(1));
                items[2] = new Pair(PathUtils.appendSuffix(k2, "-bottom"), (String) tbrl.get(2));
                items[3] = new Pair(PathUtils.appendSuffix(k2, "-left"), (String) tbrl.get(3));
                expanded = CollectionsKt.listOf(items);
            }
            CollectionsKt.addAll(destination, expanded);
        }
        return MapsKt.toMap(destination);
    }

    /**
     * Maps a display name to the font files behind it, searching the app's fonts folder first and
     * then each ReaderSettings.fontDirectories folder under external storage. putIfAbsent makes
     * the first occurrence of a name win, so an app font shadows an external one with the same
     * name. The LinkedHashMap keeps discovery order. Missing folders give null from listFiles and
     * are treated as empty.
     */
    public static LinkedHashMap listFontFiles(Context context) {
        LinkedHashMap result = new LinkedHashMap<>();
        List appDirs = CollectionsKt.listOf(getFontsDir(context));
        Iterable directoryNames = ReaderSettings.fontDirectories;
        ArrayList externalDirs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directoryNames, 10));
        for (Object name : directoryNames) {
            externalDirs.add(new File(Environment.getExternalStorageDirectory(), (String) name));
        }
        for (Object element : CollectionsKt.plus(appDirs, externalDirs)) {
            File dir = (File) element;
            File[] fileArray = dir.listFiles();
            if (fileArray == null) {
                fileArray = new File[0];
            }
            for (Object entry : ArraysKt.sortedWith(fileArray, new SortComparator(2))) {
                File file = (File) entry;
                // A visible sub-folder, one whose name doesn't start with . or _, becomes one
                // entry named after the folder. It holds the files that FileListFilter(1) accepts;
                // an empty result adds nothing, and the folder is not considered further either
                // way.
                if (file.isDirectory()) {
                    if (!StringsKt.startsWith(file.getName(), ".", false)) {
                        if (!StringsKt.startsWith(file.getName(), "_", false)) {
                            // a sub-folder is treated as one font family
                            File[] members = file.listFiles(new FileListFilter(1));
                            if (members == null) {
                                members = new File[0];
                            }
                            Collection family = ArraysKt.toList(members);
                            if (!family.isEmpty()) {
                                result.putIfAbsent(file.getName(), family);
                            }
                            continue;
                        }
                    }
                }
                // Hidden folders reach this check too, but isFontFile rejects anything that is not
                // a regular file. Loose font files are keyed by their name without extension.
                if (isFontFile(file)) {
                    result.putIfAbsent(FilesKt.getNameWithoutExtension(file), CollectionsKt.listOf(file));
                }
            }
        }
        return result;
    }

    /**
     * Accepts a regular file whose lowercased extension is in ReaderSettings.fontExtensions, so
     * that list's entries must be lowercase to match.
     */
    public static final boolean isFontFile(File file) {
        if (file.isFile()) {
            List extensions = ReaderSettings.fontExtensions;
            String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
            if (extensions.contains(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a dictionary folder name to the path stem of its index. It looks in the app's
     * dictionaries folder first, then in external storage's dictionaries and .dictionaries. A name
     * found in an earlier search folder wins over later ones. The map is built from the list
     * sorted by SortComparator(3), so iteration follows that order.
     */
    public static Map listDictionaries(Context context) {
        List appDirs = CollectionsKt.listOf(getDictionariesDir(context));
        List directoryNames = CollectionsKt.listOf(new String[]{"dictionaries", ".dictionaries"});
        ArrayList externalDirs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directoryNames, 10));
        for (Object name : directoryNames) {
            externalDirs.add(new File(Environment.getExternalStorageDirectory(), (String) name));
        }
        List searchDirs = CollectionsKt.plus(appDirs, externalDirs);
        ArrayList found = new ArrayList<>();
        for (Object element : searchDirs) {
            File root = (File) element;
            File[] dirs = root.listFiles(new FileListFilter(2));
            if (dirs == null) {
                dirs = new File[0];
            }
            ArrayList entries = new ArrayList<>();
            for (File d : dirs) {
                File[] idxFiles = d.listFiles(new FileListFilter(3));
                if (idxFiles == null) {
                    idxFiles = new File[0];
                }
                ArrayList names = new ArrayList<>(idxFiles.length);
                for (File idxFile : idxFiles) {
                    names.add(StringsKt.removeSuffix(idxFile.getName(), ".idx"));
                }
                // singleOrNull gives null for zero or several index files, so such folders are
                // skipped. The stem is the index path minus ".idx": words.idx in folder en gives
                // the entry en → en/words.
                String idxName = (String) CollectionsKt.singleOrNull(names);
                Pair entry = null;
                if (idxName != null) {
                    File stem = new File(d, idxName);
                    // the dictionary needs its .dict or .dict.dz next to the index
                    if (!new File(PathUtils.appendSuffix(stem.getPath(), ".dict")).isFile()
                            && !new File(PathUtils.appendSuffix(stem.getPath(), ".dict.dz")).isFile()) {
                        stem = null;
                    }
                    if (stem != null) {
                        entry = new Pair(d.getName(), stem);
                    }
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            CollectionsKt.addAll(found, entries);
        }
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object o : found) {
            if (seen.add((String) ((Pair) o).getFirst())) {
                unique.add(o);
            }
        }
        return MapsKt.toMap(CollectionsKt.sortedWith(unique, new SortComparator(3)));
    }

    /**
     * Collects the chapter's linked and inline stylesheets from the part of html before "<body"
     * (the whole text if there is none) into one CssSpanBuilder. ViewUpdater turns each link or
     * style match into a pair or drops it. The pair's first element is the cache key. When the key
     * starts with inline:, the second element is the CSS text itself; otherwise it is a path read
     * through readChapterBytes.
     */
    public static CssSpanBuilder loadStyleSheet(EpubBook book, int chapter, String html) {
        String head = StringsKt.substringBefore(html, "<body", html);
        Regex styleRegex = new Regex("<link\\b[^>]*>|<style\\b[^>]*>([\\s\\S]*?)</style>");
        List sources = SequencesKt.toList(SequencesKt.mapNotNull(styleRegex.findAll(head, 0),
                new ViewUpdater(book, chapter, 2)));
        ArrayList rules = new ArrayList<>();
        int order = 0;
        for (Object o : sources) {
            Pair pair = (Pair) o;
            String urlOrInline = (String) pair.getFirst();
            String cssContent = (String) pair.getSecond();
            ListLruMap styleCache = CssSpanBuilder.cache;
            List cached;
            // Get and put lock the shared cache separately, so two threads may both parse the same
            // sheet; the later put replaces the earlier entry.
            synchronized (styleCache) {
                cached = (List) styleCache.get(urlOrInline);
            }
            if (cached == null) {
                List parsed;
                try {
                    if (!StringsKt.startsWith(urlOrInline, "inline:", false)) {
                        byte[] bytesRead = book.readChapterBytes(chapter, cssContent);
                        cssContent = new String(bytesRead, Charsets.UTF_8);
                    }
                    parsed = parseCssRules(cssContent);
                } catch (Throwable throwable) {
                    parsed = CollectionsKt.emptyList();
                }
                cached = parsed;
                synchronized (styleCache) {
                    styleCache.put(urlOrInline, cached);
                }
            }
            // renumber the rules in document order
            ArrayList numbered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cached, 10));
            for (Object r : cached) {
                CssRule rule = (CssRule) r;
                numbered.add(new CssRule(rule.selectors, rule.combinators, rule.firstLetter, rule.specificity, order,
                        rule.declarations));
                order++;
            }
            CollectionsKt.addAll(rules, numbered);
        }
        return new CssSpanBuilder(rules);
    }

    // U+FFFC (object replacement character) counts as blank too
    public static boolean isWhitespaceOrNbsp(int cp) {
        // isWhitespace excludes no-break spaces such as U+00A0, which isSpaceChar includes, so
        // both checks are needed.
        return Character.isWhitespace(cp) || Character.isSpaceChar(cp) || cp == 65532;
    }

    /**
     * The folder sits under the app's private files directory and may not exist yet, which
     * listFontFiles tolerates.
     */
    public static File getFontsDir(Context context) {
        return new File(context.getFilesDir(), "fonts");
    }

    /**
     * Copies one archive entry into targetDir when its name ends in .ifo, .idx, .dict, .dict.dz or
     * .syn, in any letter case. Only the part after the last slash is used, so "en/words.idx" is
     * written as targetDir/words.idx and folder structure is flattened. Other entries return at
     * once, leaving input unread. totalBytes accumulates across calls, so the 512 MB limit covers
     * the whole set of entries sharing it, not each file.
     */
    public static final void extractDictionaryEntry(File targetDir, Ref.LongRef totalBytes, String entryName, InputStream input) {
        try {
            String name = StringsKt.substringAfterLast(entryName, '/', entryName);
            Pattern pattern = Pattern.compile("(?i).+\\.(ifo|idx|dict|dict\\.dz|syn)$");
            if (!pattern.matcher(name).matches()) {
                return;
            }
            try (FileOutputStream outputStream = new FileOutputStream(new File(targetDir, name))) {
                byte[] buf = new byte[65536];
                while (true) {
                    int n = input.read(buf);
                    if (n < 0) {
                        break;
                    }
                    // The check runs before the write, so the chunk that crosses the limit is not
                    // written.
                    if ((totalBytes.element += (long) n) > 536870912L) {
                        throw new IllegalArgumentException("That dictionary is larger than 512 MB");
                    }
                    outputStream.write(buf, 0, n);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public static File getDictionariesDir(Context context) {
        return new File(context.getFilesDir(), "dictionaries");
    }

    /**
     * Builds a Font from the record's file but declares the weight and slant of the slot it was
     * chosen for. The Triple holds weight, italic and FileRecord, so a 600-weight file chosen for
     * the bold slot is registered as 700.
     */
    public static final Font buildFont(Triple match) throws IOException {
        Font font2 = new Font.Builder(((FileRecord) match.getThird()).file).setWeight(((Number) match.getFirst()).intValue())
                .setSlant(((Boolean) match.getSecond()).booleanValue() ? 1 : 0).build();
        return font2;
    }

    /**
     * Sets the leading margin of each HangingIndentSpan to the width of its text at drop-cap size
     * plus a gap of 0.3 of the body text size. The text is measured at lines × textSize × 0.92 on
     * a copy of paint, so the caller's paint keeps its size and typeface. For example, 3 lines at
     * textSize 40 measure at 110.4, and if the text is 60 wide the margin is 12 + 60 = 72.
     */
    public static void layoutDropCaps(Spannable spannable, TextPaint paint) {
        Object[] spans = spannable.getSpans(0, spannable.length(), HangingIndentSpan.class);
        for (int n = 0; n < spans.length; n++) {
            HangingIndentSpan span = (HangingIndentSpan) spans[n];
            Paint measurePaint = new Paint(paint);
            int lines = span.lines;
            int textSize = span.textSize;
            measurePaint.setTextSize(lines * textSize * 0.92F);
            if (span.bold) {
                // Bold glyphs are wider, so measuring them unbolded would give too small a margin.
                measurePaint.setTypeface(Typeface.create(measurePaint.getTypeface(), 1));
            }
            span.leadingMargin = (int) (textSize * 0.3F + measurePaint.measureText(span.text));
        }
    }

    /**
     * Splits CSS text into CssRule entries, one for each supported comma-separated selector of
     * each non-@ block that has at least one declaration. Comments become spaces, and the text is
     * cut to its first 524288 characters before scanning. Every rule gets order 0, and
     * loadStyleSheet assigns the real order. Unsupported selectors are dropped without error.
     */
    public static ArrayList parseCssRules(String css) {
        String cleaned = Pattern.compile("/\\*[\\s\\S]*?\\*/").matcher(css).replaceAll(" ");
        String text = StringsKt.take(cleaned, 524288);
        ArrayList rules = new ArrayList<>();
        int pos;
        for (int i = 0; i < text.length(); i = pos) {
            int open = text.indexOf('{', i);
            if (open < 0) break;
            int blockStart = open + 1;
            int depth = 1;
            // Braces are counted so nested blocks are consumed whole. "@media print { p { color:
            // red } } h1 { margin: 0 }" yields only the h1 rule, because the @media block and
            // everything inside it is skipped.
            for (pos = blockStart; pos < text.length() && depth > 0; pos++) {
                if (text.charAt(pos) == '{') {
                    depth++;
                } else if (text.charAt(pos) == '}') {
                    depth--;
                }
            }
            String prelude = text.substring(i, open);
            // The selector is whatever follows the last ; or } before the brace, which drops
            // statements such as "@import x;" that precede it.
            String afterSemicolon = StringsKt.substringAfterLast(prelude, ';', prelude);
            String selectorText = StringsKt.trim(StringsKt.substringAfterLast(afterSemicolon, '}', afterSemicolon)).toString();
            // When depth reaches 0, pos stands just past the closing brace, so pos − 1 excludes
            // it. An unclosed block runs to the end of the text.
            int blockEnd = depth > 0 ? pos : pos - 1;
            if (blockEnd < blockStart) {
                blockEnd = blockStart;
            }
            String body = text.substring(blockStart, blockEnd);
            if (!StringsKt.startsWith(selectorText, "@", false)) {
                Map declarations = parseDeclarations(body);
                if (!declarations.isEmpty()) {
                    for (Object element : StringsKt.split(selectorText, new char[]{','}, false, 0)) {
                        String selector = StringsKt.trim((String) element).toString();
                        boolean firstLetter = false;
                        // "::first-letter" is tried first, because testing ":first-letter" first
                        // on "p::first-letter" would leave "p:", which the simple check then
                        // rejects. The match ignores case.
                        Iterator pseudoIterator = CollectionsKt.listOf(new String[]{"::first-letter", ":first-letter"}).iterator();
                        while (pseudoIterator.hasNext()) {
                            String pseudo = (String) pseudoIterator.next();
                            if (StringsKt.endsWith(selector, pseudo, true)) {
                                selector = StringsKt.dropLast(selector, pseudo.length());
                                firstLetter = true;
                                break;
                            }
                        }
                        // only tag, #id and .class parts joined by descendant or child combinators are supported
                        boolean simple = selector.length() != 0;
                        for (int index = 0; simple && index < selector.length(); index++) {
                            if (StringsKt.contains("[]+~:*()", selector.charAt(index), false)) {
                                simple = false;
                            }
                        }
                        CssRule rule = null;
                        if (simple) {
                            // Spacing out > lets "div>p" and "div > p" split into the same tokens.
                            String spaced = StringsKt.replace(selector, ">", " > ", false);
                            Matcher splitter = Pattern.compile("\\s+").matcher(spaced);
                            List pieces;
                            if (!splitter.find()) {
                                pieces = CollectionsKt.listOf(spaced);
                            } else {
                                ArrayList split = new ArrayList<>(10);
                                int last = 0;
                                do {
                                    split.add(spaced.substring(last, splitter.start()));
                                    last = splitter.end();
                                } while (splitter.find());
                                split.add(spaced.substring(last));
                                pieces = split;
                            }
                            ArrayList tokens = new ArrayList<>();
                            for (Object piece : pieces) {
                                if (((String) piece).length() > 0) {
                                    tokens.add(piece);
                                }
                            }
                            ArrayList parts = new ArrayList<>();
                            ArrayList combinators = new ArrayList<>();
                            boolean child = false;
                            boolean valid = true;
                            // Each > marks the next part as a child of the previous one.
                            // combinators gets one entry per gap between parts, true for > and
                            // false for whitespace, so "div > p.note" gives two parts and [true].
                            // A leading > adds nothing, while a trailing one leaves child set and
                            // the selector is rejected below.
                            for (Object t : tokens) {
                                String token = (String) t;
                                if (Intrinsics.areEqual(token, ">")) {
                                    child = true;
                                    continue;
                                }
                                // A token is an optional tag followed by any #id and .class
                                // pieces. "p.note#x" passes, but "p..x" does not, and it
                                // invalidates the whole selector.
                                Matcher tokenMatcher = Pattern.compile("^([a-zA-Z][\\w-]*)?((?:[#.][\\w-]+)*)$").matcher(token);
                                if (!tokenMatcher.matches()) {
                                    valid = false;
                                    break;
                                }
                                List idAndClasses = SequencesKt.toList(SequencesKt.map(
                                        new Regex("[#.][\\w-]+").findAll(tokenMatcher.group(2), 0), new SelectorLambda(3)));
                                if (!parts.isEmpty()) {
                                    combinators.add(Boolean.valueOf(child));
                                }
                                String tagGroup = tokenMatcher.group(1);
                                String tag = tagGroup == null ? "" : tagGroup.toLowerCase(Locale.ROOT);
                                if (tag.length() == 0) {
                                    tag = null;
                                }
                                String idToken = null;
                                // Only the first #id is kept; later ones in the same token are
                                // ignored.
                                for (Object candidate : idAndClasses) {
                                    if (StringsKt.startsWith((String) candidate, "#", false)) {
                                        idToken = (String) candidate;
                                        break;
                                    }
                                }
                                String idValue = idToken != null ? StringsKt.drop(idToken, 1) : null;
                                ArrayList classTokens = new ArrayList<>();
                                for (Object candidate : idAndClasses) {
                                    if (StringsKt.startsWith((String) candidate, ".", false)) {
                                        classTokens.add(candidate);
                                    }
                                }
                                ArrayList classes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classTokens, 10));
                                for (Object classToken : classTokens) {
                                    classes.add(StringsKt.drop((String) classToken, 1));
                                }
                                parts.add(new TocNode(tag, idValue, classes));
                                child = false;
                            }
                            if (valid && !parts.isEmpty() && !child) {
                                // Specificity sums, for each part, 10000 when href is set, 100 per
                                // entry in children, and 1 when title is set. A part with href,
                                // two children and title adds 10201.
                                int specificity = 0;
                                for (Object p : parts) {
                                    TocNode part = (TocNode) p;
                                    int idWeight = part.href != null ? 10000 : 0;
                                    specificity += part.children.size() * 100 + idWeight + (part.title != null ? 1 : 0);
                                }
                                rule = new CssRule(parts, combinators, firstLetter, specificity, 0, declarations);
                            }
                        }
                        if (rule != null) {
                            rules.add(rule);
                        }
                    }
                }
            }
        }
        return rules;
    }

    /**
     * Combines four bytes, most significant first, so 00 00 01 02 gives 258.
     */
    public static int readBigEndianInt(BufferedInputStream stream) throws IOException {
        return stream.read() << 24 | stream.read() << 16 | stream.read() << 8 | stream.read();
    }

    /**
     * Reads the fragment number from a path such as "/body/DocFragment[3]/body/p[2]" and returns
     * it zero-based, here 2. A fragment without a bracketed number counts as the first and gives
     * 0, as does a number too large for an int. A path of another shape gives null.
     */
    public static Integer parseFragmentIndex(String topPath) {
        Matcher matcher = Pattern.compile("^/body/DocFragment(?:\\[(\\d+)\\])?/body(?:/|$)").matcher(topPath);
        Integer n;
        if (matcher.find()) {
            String group = matcher.group(1);
            Integer parsed = group != null ? StringsKt.toIntOrNull(group) : null;
            n = (parsed != null ? parsed.intValue() : 1) - 1;
        } else {
            n = null;
        }
        return n;
    }

    /**
     * Walks a tar stream entry by entry, calling onEntry with the path and a LimitedInputStream
     * bounded to the entry's size for each regular file. Other entry types are skipped, except GNU
     * long-name entries, whose data names the following entry. After each entry, any unread data
     * and the padding to the next 512-byte boundary are consumed. This leaves the stream at the
     * next header however much the handler read.
     */
    public static void readTar(FilterInputStream stream, Function2 onEntry) throws IOException {
        byte[] hdr = new byte[512];
        String longName = null;
        nextHeader:
        while (true) {
            int filled;
            int bytesRead;
            // read may return fewer bytes than asked, so the header is filled in a loop. A short
            // header at end of stream ends the walk.
            for (filled = 0; filled < 512; filled += bytesRead) {
                bytesRead = stream.read(hdr, filled, 512 - filled);
                if (bytesRead < 0) {
                    break;
                }
            }
            if (filled < 512) {
                return;
            }
            int index = 0;
            // Leading zero bytes are skipped only to find whether the block has any content. An
            // all-zero block, the archive's end marker, runs the loop out and stops the walk. A
            // block with any nonzero byte is parsed as a header from offset 0.
            while (index < 512) {
                if (hdr[index] == 0) {
                    index++;
                    continue;
                }
                String sizeField = readTarString(hdr, 124, 12);
                if (sizeField.length() == 0) {
                    sizeField = "0";
                }
                // The size field is octal text, so "00000001750" gives 1000. A field that isn't
                // octal digits throws NumberFormatException.
                long entrySize = Long.parseLong(sizeField, 8);
                char type = (char) hdr[156];
                // A pending long name from a previous L entry replaces the header's own name.
                // Otherwise the name is the prefix at offset 345, plus a slash when the prefix is
                // non-empty, then the name at offset 0.
                if (longName == null) {
                    String prefix = readTarString(hdr, 345, 155);
                    String dir = prefix.length() == 0 ? "" : prefix.concat("/");
                    String local = readTarString(hdr, 0, 100);
                    longName = dir + local;
                }
                LimitedInputStream entry = new LimitedInputStream(stream, entrySize);
                // Type NUL or '0' is a regular file. Directories, links and other types clear any
                // pending long name and reach no handler.
                if (type != '\0' && type != '0') {
                    if (type == 'L') {
                        // GNU long name: the data holds the name of the next entry
                        String longVal = new String(ByteStreamsKt.readBytes(entry), Charsets.UTF_8);
                        longName = StringsKt.substringBefore(longVal, '\0', longVal);
                    } else {
                        longName = null;
                    }
                } else {
                    onEntry.invoke(longName, entry);
                    longName = null;
                }
                // skip whatever the handler left unread
                long remaining = entry.remaining;
                byte[] skipBuf = new byte[8192];
                int skipped;
                for (; remaining > 0L; remaining -= (long) skipped) {
                    int toSkip = (int) Math.min(remaining, 8192);
                    skipped = entry.source.read(skipBuf, 0, toSkip);
                    if (skipped < 0) {
                        break;
                    }
                }
                entry.remaining = 0L;
                // entry data is padded to a 512-byte boundary
                long blockSize = 512;
                // A 1000-byte entry is followed by 24 bytes of padding (1000 mod 512 is 488),
                // while a 1024-byte entry has none.
                long padding = (blockSize - entrySize % blockSize) % blockSize;
                byte[] padBuf = new byte[8192];
                int padRead;
                for (; padding > 0L; padding -= (long) padRead) {
                    padRead = stream.read(padBuf, 0, (int) Math.min(padding, 8192));
                    if (padRead < 0) {
                        break;
                    }
                }
                continue nextHeader;
            }
            return;
        }
    }

    /**
     * Builds one Typeface family from a list of font files and stores it under the files joined
     * with "|" after mapping through SelectorLambda(7). Each file becomes a FileRecord with a
     * weight and an italic flag, and files Font.Builder can't read are skipped. Four slots
     * (regular, bold, italic and bold italic) each take the nearest-weight record of the right
     * slant, and the distinct files chosen form the family. Any failure along the way gives null.
     */
    public synchronized Typeface createTypeface(List files) {
        HashMap typefaceCache = ReaderSettings.typefaceCache;
        String key = CollectionsKt.joinToString(files, "|", "", "", -1, "...", new SelectorLambda(7));
        Object cached = typefaceCache.get(key);
        if (cached == null) {
            Object result;
            try {
                ArrayList records = new ArrayList<>();
                Iterator iterator = files.iterator();
                while (iterator.hasNext()) {
                    int weight = 400;
                    File file = (File) iterator.next();
                    Font font;
                    try {
                        font = new Font.Builder(file).build();
                    } catch (Throwable throwable) {
                        font = null;
                    }
                    FileRecord record;
                    if (font == null) {
                        record = null;
                    } else {
                        String baseName = FilesKt.getNameWithoutExtension(file).toLowerCase(Locale.ROOT);
                        int styleWeight = font.getStyle().getWeight();
                        Integer validWeight = styleWeight;
                        // Weights outside 1–1000 count as invalid. The file name is then
                        // consulted: "bold" gives 700, and anything else keeps the default 400.
                        if (1 > styleWeight || styleWeight >= 1001) {
                            validWeight = null;
                        }
                        if (validWeight != null) {
                            weight = validWeight;
                        } else if (StringsKt.contains(baseName, "bold", false)) {
                            weight = 700;
                        }
                        // A file counts as italic if its style slant is italic (1) or its
                        // lowercased name contains italic or oblique.
                        boolean italic = font.getStyle().getSlant() == 1 || StringsKt.contains(baseName, "italic", false)
                                || StringsKt.contains(baseName, "oblique", false);
                        record = new FileRecord(file, weight, italic);
                    }
                    if (record != null) {
                        records.add(record);
                    }
                }
                if (records.isEmpty()) {
                    result = null;
                } else {
                    Pair[] styles = new Pair[]{new Pair(400, Boolean.FALSE), new Pair(700, Boolean.FALSE),
                            new Pair(400, Boolean.TRUE), new Pair(700, Boolean.TRUE)};
                    ArrayList matches = new ArrayList<>();
                    for (Object o : CollectionsKt.listOf(styles)) {
                        Pair style = (Pair) o;
                        int weight = ((Number) style.getFirst()).intValue();
                        Boolean italic = (Boolean) style.getSecond();
                        boolean italicValue = italic;
                        ArrayList candidates = new ArrayList<>();
                        for (Object r : records) {
                            // Candidates are records whose flag equals the slot's italic value. If
                            // there are none the slot stays empty, so a set with no italic files
                            // gets no italic slots.
                            if (((FileRecord) r).flag == italicValue) {
                                candidates.add(r);
                            }
                        }
                        // the candidate whose weight is closest to the wanted one
                        Iterator candidateIterator = candidates.iterator();
                        Object best;
                        if (!candidateIterator.hasNext()) {
                            best = null;
                        } else {
                            best = candidateIterator.next();
                            if (candidateIterator.hasNext()) {
                                // Distance runs from each record's index to the slot weight. Ties
                                // keep the earlier record, because only a strictly smaller
                                // distance replaces it.
                                int bestDistance = Math.abs(((FileRecord) best).index - weight);
                                do {
                                    Object next = candidateIterator.next();
                                    int distance = Math.abs(((FileRecord) next).index - weight);
                                    if (bestDistance > distance) {
                                        best = next;
                                        bestDistance = distance;
                                    }
                                } while (candidateIterator.hasNext());
                            }
                        }
                        FileRecord record = (FileRecord) best;
                        Triple match = record != null ? new Triple(weight, italic, record) : null;
                        if (match != null) {
                            matches.add(match);
                        }
                    }
                    // A file chosen for several slots is used once, for its first slot. Upright
                    // Regular (400) and Bold (700) files fill the regular and bold slots and give
                    // a two-font family. A single italic file fills both italic slots but keeps
                    // only the italic one, and the typeface's style becomes 400 italic.
                    HashSet seenFiles = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object m : matches) {
                        if (seenFiles.add(((FileRecord) ((Triple) m).getThird()).file)) {
                            distinct.add(m);
                        }
                    }
                    FontFamily.Builder builder = new FontFamily.Builder(buildFont((Triple) CollectionsKt.first(distinct)));
                    Iterator tail = CollectionsKt.drop(distinct, 1).iterator();
                    while (tail.hasNext()) {
                        builder.addFont(buildFont((Triple) tail.next()));
                    }
                    // The first distinct match sets the default style of the built Typeface.
                    Triple primary = (Triple) CollectionsKt.first(distinct);
                    result = new Typeface.CustomFallbackBuilder(builder.build())
                            .setStyle(new FontStyle(((Number) primary.getFirst()).intValue(),
                                    ((Boolean) primary.getSecond()).booleanValue() ? 1 : 0))
                            .build();
                }
            } catch (Throwable throwable) {
                result = null;
            }
            cached = (Typeface) result;
            typefaceCache.put(key, cached);
        }
        return (Typeface) cached;
    }

    /**
     * Returns one StarDictReader per index path, creating it on first request and reusing it
     * afterwards. If the constructor throws, nothing is cached and the next call tries again.
     */
    public synchronized StarDictReader openDictionary(File idxFile) throws IOException {
        HashMap cache = StarDictReader.cache;
        String path = idxFile.getPath();
        Object value = cache.get(path);
        if (value == null) {
            value = new StarDictReader(idxFile);
            cache.put(path, value);
        }
        return (StarDictReader) value;
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked exception passes out of methods
     * that don't declare it. The method never returns normally; the RuntimeException return type
     * only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
