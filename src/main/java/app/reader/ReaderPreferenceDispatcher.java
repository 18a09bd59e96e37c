/*
 * Calls ReaderComposables.SidePanelTabs with the stored kind and callback, the composer taken from
 * k's first argument, and the stored flags with their lowest bit set, passed through E.d_2.U. k's
 * second argument is unboxed but not used.
 */
package app.reader;

import app.reader.compose.ReaderComposables;

public final class ReaderPreferenceDispatcher implements j2.e_2 {
    public final int kind;
    public final j2.c_2 callback;
    public final int flags;

    public ReaderPreferenceDispatcher(int i8, int i9, j2.c_2 function1) {
        this.kind = i8;
        this.callback = function1;
        this.flags = i9;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        E.p_2 composer2 = (E.p_2) obj;
        ((Integer) obj2).intValue();
        ReaderComposables.SidePanelTabs(this.kind, this.callback, composer2, E.d_2.U(this.flags | 1));
        return W1.o_2.a;
    }
}
