/*
 * Click action that passes pageIndex to the transform of the held node, then writes the page
 * state's current g() value plus one back through ReaderComposables.setPage. The cast at 123
 * throws unless the node is a LabelledTocNode.
 */
package app.reader;

import app.reader.compose.ReaderComposables;

public final class IncrementPageAction implements j2.a_2 {
    public final SettingsNode state;
    public final int pageIndex;
    public final E.j0_2 pageState;

    public IncrementPageAction(SettingsNode settingsItem, int pageIndex, E.j0_2 mutableState) {
        this.state = settingsItem;
        this.pageIndex = pageIndex;
        this.pageState = mutableState;
    }

    @Override
    public final Object c() {
        ((LabelledTocNode) state).transform.o(Integer.valueOf(pageIndex));
        E.j0_2 mutableState = pageState;
        ReaderComposables.setPage(mutableState, mutableState.g() + 1);
        return W1.o_2.a;
    }
}
