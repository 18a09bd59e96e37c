/*
 * Integer callback that stores the given value as the StatCard's option in ReaderSettings and then
 * calls ReaderComposables.handleTocSelection with the host, the scope and the same StatCard.
 * ReaderTask uses its invoke as the selection action of a LabelledTocNode.
 */
package app.reader;

import app.reader.compose.ReaderComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageLoadAction implements Function1 {
    public final ReaderSettings repo;

    public final StatCard state;

    public final ReaderHost config;

    public final E.j0_2 scope;

    public PageLoadAction(ReaderSettings readerSettings, StatCard statCard, ReaderHost readerHost, E.j0_2 mutableState) {
        repo = readerSettings;
        state = statCard;
        config = readerHost;
        scope = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Integer argument fails the cast, and a null one fails on unboxing, before any
        // setting changes.
        int intValue = (Integer)value;
        ReaderSettings repo = this.repo;
        StatCard state = this.state;
        repo.setOption(state, intValue);
        ReaderComposables.handleTocSelection(config, scope, state);
        return Unit.INSTANCE;
    }
}
