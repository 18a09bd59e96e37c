package app.html;

// kotlin.ranges.RangesKt (until)
public final class ComposeHelpers {
    public static kotlin.ranges.IntRange until(int from, int to) { return kotlin.ranges.RangesKt.until(from, to); }
}
