/*
 * Defines the reader's settings as StatCard objects, groups them into lists for the settings
 * panels, and reads and writes them through SharedPreferences. Each setting is stored under its
 * title as the chosen value, not its position. getSettingIndex maps that value back to a position
 * in the setting's value list and falls back to the setting's own index. Typefaces are resolved
 * from bundled font resources first, then from fonts found through ReaderUtils, then the bundled
 * serif font. The static block builds every definition before the alias fields declared after it
 * copy them.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import com.garsavia.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ReaderSettings {

    /**
     * Shared off/on labels: position 0 is Off and position 1 is On.
     */
    public static final List<String> toggleOptions;
    /**
     * Shared by both page-turn gesture settings.
     */
    public static final List<String> tapGestureOptions;

    /**
     * Maps bundled font names to font resource ids. Insertion order matters because getFontFamily
     * uses the first key as the default family.
     */
    public static final LinkedHashMap<String, Integer> fontResourceIds;
    /**
     * Maps generic family names to bundled font names. It is typed as Object, so getFontFamily
     * casts it to Map before the lookup.
     */
    public static final Object fontAliases;

    public static final ReaderUtils readerUtils;
    public static final List<String> fontDirectories;
    public static final List<String> fontExtensions;

    public static final HashMap typefaceCache;

    /**
     * Resolves a family name in three steps. First it tries a bundled resource from
     * fontResourceIds. Next it tries the list that ReaderUtils.listFontFiles holds under that
     * name, turned into a Typeface by readerUtils. Only then does it fall back.
     */
    public static Typeface getTypeface(Context context, String name) {
        Typeface result = null;

        Number resId = (Integer) fontResourceIds.get(name);
        if (resId != null) {
            result = ResourcesCompat.getFont(context, resId.intValue());
        }
        // The result is null-checked so a resource that fails to load falls through to the file
        // fonts.
        if (result != null) {
            return result;
        }
        Map fonts = ReaderUtils.listFontFiles(context);
        ReaderUtils readerUtils2 = ReaderSettings.readerUtils;
        // A name that is missing from the file map gives null, which skips straight to the
        // fallback.
        List typefaces = (List) fonts.get(name);
        Typeface createTypeface = typefaces != null ? readerUtils2.createTypeface(typefaces) : null;
        if (createTypeface != null) {
            return createTypeface;
        }
        // Falls back to the bundled serif font
        Typeface fallbackTypeface = ResourcesCompat.getFont(context, R.font.noto_serif);
        // requireNonNull throws NullPointerException if even the serif font fails to load, so
        // callers never receive null.
        return Objects.requireNonNull(fallbackTypeface);
    }

    // ── setting definitions ───────────────────────────────────────────────────

    public static final StatCard fontSize;

    public static final StatCard lineSpacing;

    public static final StatCard wordSpacing;

    public static final StatCard characterSpacing;

    public static final StatCard screenMargin;

    public static final StatCard paragraphAlignment;

    public static final StatCard extraParagraphSpacing;

    public static final StatCard paragraphIndent;

    public static final StatCard hyphenation;

    public static final StatCard focusReading;

    public static final StatCard embeddedStyle;

    public static final StatCard textAntiAliasing;

    public static final StatCard fontHinting;

    public static final StatCard imageRendering;

    public static final List<StatCard> fontSettings;

    public static final StatCard continuousScroll;

    public static final StatCard orientation;

    public static final StatCard nightMode;

    public static final StatCard refreshFrequency;

    public static final StatCard keepScreenOn;

    public static final StatCard statusTitle;

    public static final StatCard statusChapterPages;

    public static final StatCard statusBookPercent;

    public static final StatCard statusProgressBar;

    public static final StatCard statusProgressThickness;

    public static final StatCard statusBattery;

    public static final StatCard statusClock;

    /**
     * statusBar itself is not in the status-bar list; it is exposed separately as DEFAULT_CARD and
     * REDRAW_SETTING.
     */
    public static final List<StatCard> displaySettings;
    public static final List<StatCard> statusBarSettings;

    public static final StatCard statusBar;
    public static final StatCard hideBatteryPercent;    // Never / In reader / Always

    public static final StatCard touchPageTurns;
    public static final StatCard nextPageGesture;
    public static final StatCard previousPageGesture;
    public static final StatCard showReaderMenu;
    public static final StatCard volumeKeyLayout;
    public static final List<StatCard> touchSettings;

    // Auto page turn
    public static final List<String> pageRateLabels;
    /**
     * Auto page-turn rates in pages per minute, paired by position with pageRateLabels, so 0 pairs
     * with the Off label.
     */
    public static final int[] pageRateValues;

    // ── public API ────────────────────────────────────────────────────────────

    public final SharedPreferences preferences;

    static {
        readerUtils = new ReaderUtils();
        LinkedHashMap<String, Integer> resourceIds = new LinkedHashMap<>();
        resourceIds.put("Noto Serif", R.font.noto_serif);
        resourceIds.put("Noto Sans", R.font.noto_sans);
        resourceIds.put("OpenDyslexic", R.font.open_dyslexic);
        fontResourceIds = resourceIds;
        // Each alias points at a key of fontResourceIds, so an aliased name resolves to a bundled
        // font.
        LinkedHashMap<String, String> aliases = new LinkedHashMap<>();
        aliases.put("Serif", "Noto Serif");
        aliases.put("Sans", "Noto Sans");
        aliases.put("Monospace", "Noto Sans");
        fontAliases = aliases;
        fontDirectories = Arrays.asList(".fonts", "fonts", "Fonts");
        fontExtensions = Arrays.asList("ttf", "otf", "ttc");

        typefaceCache = new HashMap<>();

        // -- setting definitions --------------------------------------------

        toggleOptions = Arrays.asList("Off", "On");

        List<String> statusSectionOptions = Arrays.asList("Book", "Chapter", "Hide");

        // Sizes 12 to 40 in steps of 2 give 15 entries. Each label matches its stored value, for
        // example position 4 holds 20.
        List<String> fontSizeLabels = new ArrayList<>();
        List<Integer> fontSizeValues = new ArrayList<>();
        for (int size = 12; size <= 40; size += 2) {
            fontSizeLabels.add(String.valueOf(size));
            fontSizeValues.add(size);
        }
        fontSize = new StatCard("font_size", "Font Size",
                fontSizeLabels,
                4,
                fontSizeValues,
                "a_large_small");
        lineSpacing = new StatCard("line_spacing", "Line Spacing",
                Arrays.asList("Tight", "Normal", "Wide", "Extra wide"),
                1,
                null, false, "rows_3", 48);
        // Percentages 50 to 200 in steps of 25 give seven values: 50, 75, 100, 125, 150, 175 and
        // 200.
        List<String> wordSpacingLabels = new ArrayList<>();
        List<Integer> wordSpacingValues = new ArrayList<>();
        for (int percent = 50; percent <= 200; percent += 25) {
            wordSpacingLabels.add(percent + "%");
            wordSpacingValues.add(percent);
        }
        wordSpacing = new StatCard("word_spacing", "Word Spacing",
                wordSpacingLabels,
                2,
                wordSpacingValues,
                "columns_3");
        // The values -2 to 2 line up with the five labels, so position 2 stores 0.
        List<Integer> characterSpacingValues = new ArrayList<>();
        for (int spacing = -2; spacing <= 2; spacing++) {
            characterSpacingValues.add(spacing);
        }
        characterSpacing = new StatCard("character_spacing", "Character Spacing",
                Arrays.asList("\u22122", "\u22121", "0", "+1", "+2"),
                2,
                characterSpacingValues,
                "columns_3");
        // Margins 5 to 40 in steps of 5 give eight values.
        List<String> screenMarginLabels = new ArrayList<>();
        List<Integer> screenMarginValues = new ArrayList<>();
        for (int margin = 5; margin <= 40; margin += 5) {
            screenMarginLabels.add(String.valueOf(margin));
            screenMarginValues.add(margin);
        }
        screenMargin = new StatCard("screen_margin", "Screen Margin",
                screenMarginLabels,
                2,
                screenMarginValues,
                "square_dashed");
        paragraphAlignment = new StatCard("paragraph_alignment", "Paragraph Alignment",
                Arrays.asList("Justify", "Left", "Center", "Right", "Book's style"),
                0,
                null, false, "align_justify", 48);
        extraParagraphSpacing = new StatCard("extra_paragraph_spacing", "Extra Paragraph Spacing",
                toggleOptions, 1,
                null, false, "rows_3", 48);
        List<String> indentLabels = new ArrayList<>();
        for (int indent = 0; indent <= 5; indent++) {
            indentLabels.add(String.valueOf(indent));
        }
        paragraphIndent = new StatCard("paragraph_indent", "Paragraph Indent",
                indentLabels,
                2,
                null, true, "indent_increase", 16);
        hyphenation = new StatCard("hyphenation", "Hyphenation",
                toggleOptions, 0,
                null, false, "file_text", 48);
        focusReading = new StatCard("focus_reading", "Focus Reading",
                toggleOptions, 0,
                null, false, "book_open_text", 48);
        embeddedStyle = new StatCard("embedded_style", "Book's Embedded Style",
                toggleOptions, 1,
                null, false, "paintbrush", 48);
        textAntiAliasing = new StatCard("text_anti_aliasing", "Text Anti-Aliasing",
                toggleOptions, 1,
                null, false, "sparkles", 48);
        fontHinting = new StatCard("font_hinting", "Font Hinting",
                toggleOptions, 0,
                null, false, "type", 48);
        imageRendering = new StatCard("image_rendering", "Images",
                Arrays.asList("Display", "Placeholder", "Hide"),
                0,
                null, false, "image", 48);
        fontSettings = Arrays.asList(fontSize, lineSpacing, wordSpacing, characterSpacing, screenMargin, paragraphAlignment, extraParagraphSpacing, paragraphIndent, hyphenation, focusReading, embeddedStyle, textAntiAliasing, fontHinting, imageRendering);

        continuousScroll = new StatCard("continuous_scroll", "Continuous Scroll",
                toggleOptions, 0,
                null, false, "scroll_text", 48);
        orientation = new StatCard("orientation", "Orientation",
                Arrays.asList("Follow device", "Portrait", "Landscape", "Portrait (inverted)", "Landscape (reversed)"),
                0,
                null, false, "rotate_cw", 48);
        nightMode = new StatCard("night_mode", "Night Mode",
                toggleOptions, 0,
                null, false, "moon", 48);
        // The labels pair with the values given here, so Every page stores 1 and Never stores 0,
        // which isSettingEnabled reads as off.
        refreshFrequency = new StatCard("refresh_frequency", "Full Refresh",
                Arrays.asList("Every page", "Every 5 pages", "Every 10 pages", "Every 15 pages", "Every 30 pages", "Never"),
                5,
                Arrays.asList(1, 5, 10, 15, 30, 0), false, "rotate_cw", 32);
        keepScreenOn = new StatCard("keep_screen", "Keep Screen On",
                toggleOptions, 0,
                null, false, "eye", 48);
        statusTitle = new StatCard("status_title", "Title",
                statusSectionOptions, 1,
                null, false, "book", 48);
        statusChapterPages = new StatCard("status_chapter_pages", "Chapter Page Count",
                toggleOptions, 1,
                null, false, "file_text", 48);
        statusBookPercent = new StatCard("status_book_percent", "Book Progress %",
                toggleOptions, 1,
                null, false, "book_open", 48);
        statusProgressBar = new StatCard("status_progress_bar", "Progress Bar",
                Arrays.asList("Book", "Chapter", "Hide"), 2,
                null, false, "rows_3", 48);
        statusProgressThickness = new StatCard("status_progress_thickness", "Progress Bar Thickness",
                Arrays.asList("Thin", "Medium", "Thick"), 1,
                null, false, "square", 48);
        statusBattery = new StatCard("status_battery", "Battery",
                toggleOptions, 1,
                null, false, "battery", 48);
        statusClock = new StatCard("status_clock", "Clock",
                Arrays.asList("Hide", "Right", "Left"),
                0,
                null, false, "clock", 48);
        // Kept out of statusBarSettings and reached through DEFAULT_CARD and REDRAW_SETTING
        // instead.
        statusBar = new StatCard("status_bar", "Show Status Bar", toggleOptions, 1, null, false, "rows_3", 48);
        hideBatteryPercent = new StatCard("hide_battery_percent", "Hide Battery %",
                Arrays.asList("Never", "In reader", "Always"), 0, null, false, "battery", 48);
        displaySettings = Arrays.asList(continuousScroll, orientation, nightMode, refreshFrequency, keepScreenOn, hideBatteryPercent);
        statusBarSettings = Arrays.asList(statusChapterPages, statusBookPercent, statusProgressBar, statusProgressThickness, statusTitle, statusBattery, statusClock);

        touchPageTurns = new StatCard("touch_reader_controls", "Touch Page Turns", toggleOptions, 1, null, false, "smartphone", 48);
        tapGestureOptions = Arrays.asList("Tap & swipe", "Tap only", "Swipe only", "Inverted tap", "Disabled");
        nextPageGesture = new StatCard("next_page_gesture", "Next Page Gesture", tapGestureOptions, 0, null, false, "chevron_right", 48);
        previousPageGesture = new StatCard("previous_page_gesture", "Previous Page Gesture", tapGestureOptions, 0, null, false, "chevron_left", 48);
        // Tap Center stores 1 and Swipe Up stores 2, so both choices count as enabled under
        // isSettingEnabled.
        showReaderMenu = new StatCard("show_reader_menu", "Show Reader Menu", Arrays.asList("Tap Center", "Swipe Up"), 0, Arrays.asList(1, 2), false, "layout_grid", 32);
        volumeKeyLayout = new StatCard("volume_key_layout", "Side Buttons",
                Arrays.asList("Previous / Next", "Next / Previous", "Disabled", "Next / Next", "Previous / Previous"),
                1,
                null, false, "tablet", 48);
        touchSettings = Arrays.asList(touchPageTurns, nextPageGesture, previousPageGesture, showReaderMenu, volumeKeyLayout);

        pageRateLabels = Arrays.asList("Off", "1 page/min", "3 pages/min", "6 pages/min", "12 pages/min");
        // Has the same length and order as pageRateLabels; the two lists are read by position.
        pageRateValues = new int[]{0, 1, 3, 6, 12};
    }

    /**
     * Migrates an old boolean stored under keep_screen_on to 1 or 0 under keepScreenOn's key, then
     * removes the old key. Later constructions therefore find nothing to migrate.
     */
    public ReaderSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        Object legacyValue = preferences.getAll().get("keep_screen_on");
        // Checking the raw type first means getBoolean is only called when the key actually holds
        // a Boolean, so it cannot throw ClassCastException.
        if (legacyValue instanceof Boolean) {
            // Migrates the old boolean preference to the integer setting
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(keepScreenOn.title, preferences.getBoolean("keep_screen_on", false) ? 1 : 0);
            editor.remove("keep_screen_on");
            editor.apply();
        }
    }

    /**
     * Returns the value at the resolved position. A stored value that is missing from the list
     * therefore yields the default value instead.
     */
    public final int getSettingValue(StatCard setting) {
        int settingIndex = getSettingIndex(setting);
        List<Integer> values = setting.values;
        return values.get(settingIndex).intValue();
    }

    /**
     * With nothing stored, returns the first bundled font, Noto Serif. A stored Serif, Sans or
     * Monospace becomes its bundled name, and any other stored name is returned unchanged.
     */
    public final String getFontFamily() {
        String family = preferences.getString("font_family", null);
        if (family != null) {
            String alias = (String) ((Map) fontAliases).get(family);
            if (alias != null) {
                family = alias;
            }
        } else {
            Set<String> names = fontResourceIds.keySet();
            family = names.iterator().next();
        }
        return family;
    }

    /**
     * Preferences hold the chosen value, so the position is found by searching the value list. For
     * wordSpacing, a stored 125 gives position 3. A stored 110 is not in the list, so it gives -1
     * and falls back to setting.index. A missing key reads as the default index's value, which
     * maps back to that index.
     */
    public final int getSettingIndex(StatCard setting) {
        List<Integer> values = setting.values;
        int defaultIndex = setting.index;
        int defaultValue = values.get(defaultIndex).intValue();
        Integer storedIndex = Integer.valueOf(values.indexOf(preferences.getInt(setting.title, defaultValue)));
        if (storedIndex.intValue() < 0) {
            storedIndex = null;
        }
        return storedIndex != null ? storedIndex.intValue() : defaultIndex;
    }

    /**
     * Any non-zero value counts as on, so a zero in a value list, such as Never for full refresh,
     * counts as off.
     */
    public final boolean isSettingEnabled(StatCard setting) {
        return getSettingValue(setting) != 0;
    }

    /**
     * Clamps the position into the list, then stores the value found there rather than the
     * position. For fontSize, an index of 20 becomes 14 and stores 40, and -3 becomes 0 and stores
     * 12. apply writes to disk later, but reads through the same preferences see the new value at
     * once. The value list must not be empty.
     */
    public final void setSettingIndex(StatCard setting, int index) {
        SharedPreferences.Editor editor = preferences.edit();
        List<Integer> values = setting.values;
        editor.putInt(setting.title, values.get(Math.min(Math.max(index, 0), values.size() - 1)).intValue()).apply();
    }

    // Other names the reader's callers use for the settings and accessors above.
    public static final StatCard VOLUME_KEYS = volumeKeyLayout;
    public static final StatCard REFRESH_INTERVAL = refreshFrequency;
    public static final StatCard STATUS_TITLE = statusTitle;
    public static final StatCard DARK_MODE = nightMode;
    public static final StatCard FONT_SIZE = fontSize;
    public static final StatCard LINE_SPACING = lineSpacing;
    public static final StatCard LETTER_SPACING = characterSpacing;
    public static final StatCard MARGIN = screenMargin;
    public static final StatCard ALIGNMENT = paragraphAlignment;
    public static final StatCard HYPHENATION = hyphenation;
    public static final StatCard ANTIALIAS = textAntiAliasing;
    public static final StatCard HINTING = fontHinting;
    public static final StatCard KEEP_SCREEN_ON = keepScreenOn;
    public static final StatCard ORIENTATION = orientation;
    public static final StatCard CONTINUOUS_SCROLL = continuousScroll;
    public static final StatCard bionicReading = focusReading;
    public static final StatCard swipeUpGesture = showReaderMenu;
    public static final StatCard tapGestureMode = showReaderMenu;
    public static final LinkedHashMap<String, Integer> FONTS = fontResourceIds;
    public static final int[] TIMER_INTERVALS = pageRateValues;
    public static final List<String> TOGGLE_OPTIONS = toggleOptions;
    public static final ReaderUtils utils = readerUtils;
    public static final ReaderUtils fontProvider = readerUtils;

    /**
     * Each wrapper below forwards its arguments unchanged to the accessor it names.
     */
    public static Typeface typeface(Context context, String name) { return getTypeface(context, name); }
    public final String fontFamily() { return getFontFamily(); }
    public final int getChoice(StatCard setting) { return getSettingIndex(setting); }
    public final int getOption(StatCard setting) { return getSettingIndex(setting); }
    public final void setOption(StatCard setting, int index) { setSettingIndex(setting, index); }
    public final int getInt(StatCard setting) { return getSettingValue(setting); }
    public final int getValue(StatCard setting) { return getSettingValue(setting); }
    /**
     * The int value is widened, so the result is always a whole number.
     */
    public final float getFloat(StatCard setting) { return getSettingValue(setting); }
    public final boolean getBoolean(StatCard setting) { return isSettingEnabled(setting); }
    public final boolean isEnabled(StatCard setting) { return isSettingEnabled(setting); }

    // Names the reader's panels use (ReaderComposables.ContentsScreen, onSettingChanged): switching
    // continuous scroll lays the chapter out anew, font settings and the status bar redraw the page.
    public static final contents.ReaderSetting REFLOW_SETTING = new contents.ReaderSetting(continuousScroll, -1, null, "", null);
    public static final List<contents.ReaderSetting> REDRAW_SETTINGS = app.reader.compose.ReaderPanelEntries.rows(fontSettings);
    public static final contents.ReaderSetting REDRAW_SETTING = new contents.ReaderSetting(statusBar, -1, null, "", null);
    // The reader whose contents (chapters, bookmarks, clippings, links) the panels list; set by ReaderAction.
    public com.garsavia.launcher.reader.ReaderActivity host;
    // The status bar toggle drawn above the status-bar rows (LazyItemContent variant 1).
    public static final StatCard DEFAULT_CARD = statusBar;
}
