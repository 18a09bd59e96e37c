package app.reader;

import java.util.List;
import java.util.Map;

/**
 * One style rule of a chapter's CSS: selector parts (TocNode: tag, id, classes) from left to right,
 * one combinator per gap (true for '>'), whether it styles the first letter, its specificity, its
 * position among the chapter's rules and its declarations.
 */
public final class CssRule {
    public final List selectors;
    public final List combinators;
    public final boolean firstLetter;
    public final int specificity;
    public final int order;
    public final Map declarations;

    public CssRule(List selectors, List combinators, boolean firstLetter, int specificity, int order, Map declarations) {
        this.selectors = selectors;
        this.combinators = combinators;
        this.firstLetter = firstLetter;
        this.specificity = specificity;
        this.order = order;
        this.declarations = declarations;
    }
}
