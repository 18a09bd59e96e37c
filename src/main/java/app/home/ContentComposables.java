/*
 * Draws the fixed home-screen cards through four shared instances: a storage-access prompt with a
 * folder icon, title and hint; a pin prompt with a plus icon; an empty-book message; and a widget
 * title. k takes a composer and an int flag word. Each card opens row or column nodes by hand on
 * that composer, fills them with IconsKt.icon, BookUiKt.bodyText and r.c_2.b spacers, and then
 * closes each node. The cards keep no state, and variant alone decides what is drawn.
 */
package app.home;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;

import app.icons.IconsKt;
import app.ui2.BookUiKt;

public final class ContentComposables implements j2.e_2 {
    public static final ContentComposables storagePermissionCard = new ContentComposables(0);
    public static final ContentComposables pinCard = new ContentComposables(1);
    public static final ContentComposables emptyCard = new ContentComposables(2);
    public static final ContentComposables widgetCard = new ContentComposables(3);
    /**
     * Values 0 to 2 pick the three container cards, and any other value draws the widget title.
     */
    public final int variant;

    public ContentComposables(int i) {
        this.variant = i;
    }

    public final Object k(Object obj, Object obj2) {
        // Flag word from the caller; only its low two bits are tested.
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                // When the low two bits equal 2 (for example 2 or 6, but not 1 or 3) and
                // composer.B() returns true, only composer.P() runs and nothing is drawn. Every
                // card opens with this same guard.
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Row holding a folder icon and a column with title and hint
                    Q.o_2 rowModifier = a_2.c(b_2.b(Q.l_2.a, 1.0f), 12);
                    r.P_2 rowPolicy = r.O_2.a(r.j_2.a, Q.b_2.n, composer, 48);
                    int rowHash = composer.P_3;
                    E.p0_2 rowLocals = composer.m();
                    Q.o_2 rowNodeModifier = Q.a_2.d(composer, rowModifier);
                    o0.j_2.b.getClass();
                    o0.n_2 nodeFactory = o0.i_2.b;
                    // Every node is opened by the same steps in this order: Y(), then
                    // l(nodeFactory) when O_3 is true or h0() otherwise, then E.d_2.R with the
                    // policy under o0.i_2.e, the locals under o0.i_2.d, the hash step, and the
                    // modifier under o0.i_2.c.
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, rowPolicy);
                    E.d_2.R(composer, o0.i_2.d, rowLocals);
                    o0.h_2 setHash = o0.i_2.f;
                    // A.m_2.o runs only when O_3 is true or when composer.K() differs from the
                    // node's hash according to k2.h_2.a.
                    if (composer.O_3 || !k2.h_2.a(composer.K(), Integer.valueOf(rowHash))) {
                        A.m_2.o(rowHash, composer, rowHash, setHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, rowNodeModifier);
                    // The icon is size 22 and is followed by a 12 spacer, and the text column is
                    // then opened inside the still-open row.
                    IconsKt.icon("folder_open", b_2.f(Q.l_2.a, 22), null, composer, 54, 4);
                    r.c_2.b(composer, b_2.i(Q.l_2.a, 12));
                    r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                    int columnHash = composer.P_3;
                    E.p0_2 columnLocals = composer.m();
                    Q.o_2 columnNodeModifier = Q.a_2.d(composer, Q.l_2.a);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, columnPolicy);
                    E.d_2.R(composer, o0.i_2.d, columnLocals);
                    if (composer.O_3 || !k2.h_2.a(composer.K(), Integer.valueOf(columnHash))) {
                        A.m_2.o(columnHash, composer, columnHash, setHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, columnNodeModifier);
                    BookUiKt.bodyText("Grant storage access", null, 15, C0.m_2.h, false, 0, null, composer, 3462, 114);
                    BookUiKt.bodyText("Allow file access to scan your EPUB library", null, 12, null, true, 0, null, composer, 24966, 106);
                    // The two p(true) calls close the column and then the row. Each opened node is
                    // closed by exactly one call, in reverse order of opening.
                    composer.p(true);
                    composer.p(true);
                }
                return W1.o_2.a;
            case 1:
                E.p_2 composer2 = (E.p_2) obj;
                if ((intValue & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    // This row takes the arguments 52 and 4, where the storage card's row takes
                    // 12. Its icon is 24, its spacer is 16 and its single text is size 18.
                    Q.o_2 rowModifier2 = a_2.c(b_2.c(b_2.b(Q.l_2.a, 1.0f), 52), 4);
                    r.P_2 rowPolicy2 = r.O_2.a(r.j_2.a, Q.b_2.n, composer2, 48);
                    int rowHash2 = composer2.P_3;
                    E.p0_2 rowLocals2 = composer2.m();
                    Q.o_2 rowNodeModifier2 = Q.a_2.d(composer2, rowModifier2);
                    o0.j_2.b.getClass();
                    o0.n_2 nodeFactory2 = o0.i_2.b;
                    composer2.Y();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.h0();
                    }
                    E.d_2.R(composer2, o0.i_2.e, rowPolicy2);
                    E.d_2.R(composer2, o0.i_2.d, rowLocals2);
                    o0.h_2 setHash2 = o0.i_2.f;
                    if (composer2.O_3 || !k2.h_2.a(composer2.K(), Integer.valueOf(rowHash2))) {
                        A.m_2.o(rowHash2, composer2, rowHash2, setHash2);
                    }
                    E.d_2.R(composer2, o0.i_2.c, rowNodeModifier2);
                    IconsKt.icon("plus", b_2.f(Q.l_2.a, 24), null, composer2, 54, 4);
                    r.c_2.b(composer2, b_2.i(Q.l_2.a, 16));
                    BookUiKt.bodyText("Pin apps from the drawer", null, 18, null, true, 0, null, composer2, 24966, 106);
                    // One p(true) closes the only node this card opens.
                    composer2.p(true);
                }
                return W1.o_2.a;
            case 2:
                E.p_2 composer3 = (E.p_2) obj;
                if ((intValue & 3) == 2 && composer3.B()) {
                    composer3.P();
                } else {
                    // A single column with the arguments 8 and 28 holds both lines, separated by a
                    // spacer built from b_2.c with 6.
                    Q.o_2 columnModifier3 = a_2.d(b_2.b(Q.l_2.a, 1.0f), 8, 28);
                    r.v_2 columnPolicy3 = r.t_2.a(r.j_2.c, Q.b_2.o, composer3, 0);
                    int columnHash3 = composer3.P_3;
                    E.p0_2 columnLocals3 = composer3.m();
                    Q.o_2 columnNodeModifier3 = Q.a_2.d(composer3, columnModifier3);
                    o0.j_2.b.getClass();
                    o0.n_2 nodeFactory3 = o0.i_2.b;
                    composer3.Y();
                    if (composer3.O_3) {
                        composer3.l(nodeFactory3);
                    } else {
                        composer3.h0();
                    }
                    E.d_2.R(composer3, o0.i_2.e, columnPolicy3);
                    E.d_2.R(composer3, o0.i_2.d, columnLocals3);
                    o0.h_2 setHash3 = o0.i_2.f;
                    if (composer3.O_3 || !k2.h_2.a(composer3.K(), Integer.valueOf(columnHash3))) {
                        A.m_2.o(columnHash3, composer3, columnHash3, setHash3);
                    }
                    E.d_2.R(composer3, o0.i_2.c, columnNodeModifier3);
                    BookUiKt.bodyText("No open book", null, 20, C0.m_2.i, false, 0, null, composer3, 3462, 114);
                    r.c_2.b(composer3, b_2.c(Q.l_2.a, 6));
                    BookUiKt.bodyText("Start reading", null, 15, null, true, 0, null, composer3, 24966, 106);
                    composer3.p(true);
                }
                return W1.o_2.a;
            default:
                E.p_2 composer4 = (E.p_2) obj;
                if ((intValue & 3) == 2 && composer4.B()) {
                    composer4.P();
                } else {
                    // No node is opened here, so unlike the other cards there is no p(true) to
                    // close.
                    BookUiKt.bodyText("Choose widget", null, 16, C0.m_2.h, false, 0, null, composer4, 3462, 114);
                }
                return W1.o_2.a;
        }
    }
}
