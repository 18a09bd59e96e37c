package app.catalog.ui;

// kotlin.text.RegexKt's findNext (R8 merged it into this holder): the match at or after from, or null
public final class ComposeHelpers {
    public static kotlin.text.MatchResult findMatch(java.util.regex.Matcher matcher, int from, CharSequence input) { return new kotlin.text.Regex(matcher.pattern()).find(input, from); }
}
