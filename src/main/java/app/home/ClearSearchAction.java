/*
 * Click callback tied to one Book: it sends the book's filePath to onSelect and then sets
 * searchState to null. Because of that order, the callback runs while the old search value is
 * still held.
 */
package app.home;

import app.compose.MutableValue;
import app.catalog.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the entry's id to the callback and then clears the held state. */
public final class ClearSearchAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Book entry;
    public final MutableValue searchState;

    public ClearSearchAction(Function1 onSelect, Book entry, MutableValue searchState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.entry = entry;
        this.searchState = searchState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run identical steps, so the value of kind has no effect on
        // what happens.
        switch (kind) {
            case 0:
                {
                    String id = entry.filePath;
                    onSelect.invoke(id);
                    // Clearing happens after onSelect returns; if onSelect throws, searchState
                    // keeps its value.
                    searchState.setValue(null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = entry.filePath;
                    onSelect.invoke(id);
                    searchState.setValue(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
