/*
 * Calls one of three composable functions with four stored arguments, chosen by kind:
 * ServerBrowserScreen for 0, ReaderComposables.FootnoteDialog for 1, and BookUiKt.bookCard for any
 * other kind. Each branch ignores the incoming changed value and passes E.d_2.U(changedBits | 1)
 * instead, so the flags given at construction are reused on every call.
 */
package app.opds.ui2;

import java.util.List;

import app.reader.ReaderHost;
import app.reader.compose.ReaderComposables;

public final class ScreenLambda implements j2.e_2 {
    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final int changedBits;

    /**
     * p0 to p3 are stored untyped, and each branch casts them, so their types must match the kind.
     * For example, kind 0 needs a List, a ServerStore and two j2.a_2 values, and kind 1 needs a
     * ReaderHost, two Strings and a j2.c_2.
     */
    public ScreenLambda(Object p0, Object p1, Object p2, Object p3, int changedBits, int kind) {
        this.kind = kind;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.changedBits = changedBits;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                E.p_2 composer = (E.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 1 is ORed in before the value goes to E.d_2.U; with changedBits 4, U
                // receives 5.
                int changed = E.d_2.U(this.changedBits | 1);
                app.catalog.ui.ComposeHelpersKt.ServerBrowserScreen((List) this.p0, (app.opds.ServerStore) this.p1, (j2.a_2) this.p2, (j2.a_2) this.p3, composer, changed);
                return W1.o_2.a;
            }
            case 1: {
                E.p_2 composer = (E.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = E.d_2.U(this.changedBits | 1);
                ReaderComposables.FootnoteDialog((ReaderHost) this.p0, (String) this.p1, (String) this.p2, (j2.c_2) this.p3, composer, changed);
                return W1.o_2.a;
            }
            default: {
                E.p_2 composer = (E.p_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = E.d_2.U(this.changedBits | 1);
                // In this branch p0 and p1 are the two strings, p2 the Painter and p3 the
                // modifier, in the order bookCard takes them.
                androidx.compose.ui.graphics.painter.Painter image = (androidx.compose.ui.graphics.painter.Painter) this.p2;
                Q.o_2 mod = (Q.o_2) this.p3;
                app.ui2.BookUiKt.bookCard((String) this.p0, (String) this.p1, image, mod, composer, changed);
                return W1.o_2.a;
            }
        }
    }
}
