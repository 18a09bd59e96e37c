/*
 * Holds a definition string and a flag marking whether it is the primary one; both fields are
 * final and set once.
 */
package app.reader;

import k2.h_2;

public final class WordDefinition {
    public final String definition;
    public final boolean primary;

    public WordDefinition(String word, String definition, boolean primary) {
        h_2.e(definition, "definition");
        this.definition = definition;
        this.primary = primary;
    }
}
