/*
 * Predicate that accepts a code point exactly when ReaderUtils.isWhitespaceOrNbsp rejects it.
 */
package app.reader;

import java.util.function.IntPredicate;

public final class CodePointFilter implements IntPredicate {
    @Override
    public final boolean test(int cp) {
        return !ReaderUtils.isWhitespaceOrNbsp(cp);
    }
}
