/*
 * Static forwarders to a Kotlin range helper and to chapter HTML extraction.
 */
package app.html;

// kotlin.ranges.RangesKt (until)
public final class ComposeHelpers {
    /**
     * until(2, 5) covers 2 to 4, and the range is empty when to is at or below from.
     */
    public static kotlin.ranges.IntRange until(int from, int to) { return kotlin.ranges.RangesKt.until(from, to); }
    // app.ui.ComposeHelpers.extractElementHtml, moved to app.reader.ChapterResources
    public static String extractElementHtml(String html, String id) { return app.reader.ChapterResources.extractElementHtml(html, id); }
}
