package app.reader;

/**
 * Marks spans that draw a paragraph of their own (a table row), so no first-line indent is added to
 * the paragraph that holds one.
 */
public interface MarkerSpan {
}
