/*
 * Four button bodies drawn through one shared call sequence, picked by kind: a cancel label, an
 * add-server row, a save row and a delete-server row. Each branch casts its two arguments and
 * applies a guard on the changed flags. It then starts the sequence with composer.Y() and passes
 * measurePolicy, block and composedModifier through E.d_2.R. Finally it emits its children and
 * closes with composer.p(true). The four static instances are the ones ServerFormComposables and
 * CancelAndEmptyComposables wrap.
 */
package app.opds.ui2;

import app.icons.BookUiIconKt;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ServerActionContent implements Function2 {
    public static final ServerActionContent cancelButton = new ServerActionContent(0);
    public static final ServerActionContent addServerButton = new ServerActionContent(1);
    public static final ServerActionContent saveButton = new ServerActionContent(2);
    public static final ServerActionContent deleteServerButton = new ServerActionContent(3);

    /**
     * 0 draws the cancel label, 1 the add-server row and 2 the save row; 3 and every other value
     * reach the default branch and draw the delete-server row.
     */
    public final int kind;

    public ServerActionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Unlike EmptyStateItem, the guard masks with 3: flags of 2 lead to composer.P()
                // when composer.B() is true, while 0, 1 or 3 always draw. A skipped call emits
                // nothing and still returns Unit.
                if ((flags & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The cancel body alone uses r.n_2.d with Q.b_2.h for measurePolicy and chains
                    // b_2.c with 48 and b_2.i with 112; the other branches use r.O_2.a with
                    // Q.b_2.n.
                    Q.o_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.c(Q.l_2.a, 48), 112);
                    m0.G_2 measurePolicy = r.n_2.d(Q.b_2.h, false);
                    int compoundKeyHash = composer.P_3;
                    E.p0_2 block = composer.m();
                    Q.o_2 composedModifier = Q.a_2.d(composer, modifier);
                    o0.n_2 ctor = o0.i_2.b;
                    // Exactly one of composer.l(ctor) and composer.h0() runs, chosen by
                    // composer.O_3, and it runs before any E.d_2.R call.
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(ctor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, measurePolicy);
                    E.d_2.R(composer, o0.i_2.d, block);
                    o0.h_2 updateBlock = o0.i_2.f;
                    // A.m_2.o runs when O_3 is true or when composer.K() differs from the boxed
                    // compoundKeyHash; with K() returning Integer 7 and a hash of 7, areEqual is
                    // true and the call is skipped unless O_3 is set.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compoundKeyHash)) {
                        A.m_2.o(compoundKeyHash, composer, compoundKeyHash, updateBlock);
                    }
                    E.d_2.R(composer, o0.i_2.c, composedModifier);
                    // The label is the only child here, emitted after the modifier is passed and
                    // before composer.p(true) ends the sequence; any further children go in the
                    // same place.
                    BookUiKt.bodyText("Cancel", null, 16, null, false, 0, null, composer, 390, 122);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifier = Q.l_2.a;
                    // The row modifier chains b_2.b(1.0F), b_2.c(56) and a_2.e(4, 0.0F, 2) onto
                    // Q.l_2.a; the delete row repeats this chain with 52 in place of 56.
                    Q.o_2 modifier2 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier, 1.0F), 56), 4, 0.0F, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    r.P_2 measurePolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compoundKeyHash = composer.P_3;
                    E.p0_2 block = composer.m();
                    Q.o_2 composedModifier = Q.a_2.d(composer, modifier2);
                    o0.n_2 ctor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(ctor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, measurePolicy);
                    E.d_2.R(composer, o0.i_2.d, block);
                    o0.h_2 updateBlock = o0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compoundKeyHash)) {
                        A.m_2.o(compoundKeyHash, composer, compoundKeyHash, updateBlock);
                    }
                    E.d_2.R(composer, o0.i_2.c, composedModifier);
                    // Icon, spacer and text are emitted in this order, and the icon and spacer
                    // modifiers start again from the bare Q.l_2.a, so the row chain in modifier2
                    // is not applied to them.
                    BookUiIconKt.bookIcon("plus", androidx.compose.foundation.layout.b_2.f(modifier, 24), null, composer, 54, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 14));
                    BookUiKt.bodyText("Add Server", null, 18, null, false, 0, null, composer, 390, 122);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    Q.l_2 modifier = Q.l_2.a;
                    // The save row drops the b_2.b step and uses 48 and 8 where the add row uses
                    // 56 and 4; its icon passes 22 to b_2.f and its spacer 6 to b_2.i.
                    Q.o_2 modifier2 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(modifier, 48), 8, 0.0F, 2);
                    r.P_2 measurePolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compoundKeyHash = composer.P_3;
                    E.p0_2 block = composer.m();
                    Q.o_2 composedModifier = Q.a_2.d(composer, modifier2);
                    o0.n_2 ctor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(ctor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, measurePolicy);
                    E.d_2.R(composer, o0.i_2.d, block);
                    o0.h_2 updateBlock = o0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compoundKeyHash)) {
                        A.m_2.o(compoundKeyHash, composer, compoundKeyHash, updateBlock);
                    }
                    E.d_2.R(composer, o0.i_2.c, composedModifier);
                    BookUiIconKt.bookIcon("check", androidx.compose.foundation.layout.b_2.f(modifier, 22), null, composer, 54, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 6));
                    // Save and Delete Server pass C0.m_2.h as the fourth bodyText argument, where
                    // Cancel and Add Server pass null, and their last two arguments differ from
                    // those two.
                    BookUiKt.bodyText("Save", null, 15, C0.m_2.h, false, 0, null, composer, 3462, 114);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifier = Q.l_2.a;
                    Q.o_2 modifier2 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier, 1.0F), 52), 4, 0.0F, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    r.P_2 measurePolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compoundKeyHash = composer.P_3;
                    E.p0_2 block = composer.m();
                    Q.o_2 composedModifier = Q.a_2.d(composer, modifier2);
                    o0.n_2 ctor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(ctor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, measurePolicy);
                    E.d_2.R(composer, o0.i_2.d, block);
                    o0.h_2 updateBlock = o0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), compoundKeyHash)) {
                        A.m_2.o(compoundKeyHash, composer, compoundKeyHash, updateBlock);
                    }
                    E.d_2.R(composer, o0.i_2.c, composedModifier);
                    // The delete row reuses the add row's sequence with the trash_2 icon at 22 and
                    // a spacer of 14.
                    BookUiIconKt.bookIcon("trash_2", androidx.compose.foundation.layout.b_2.f(modifier, 22), null, composer, 54, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 14));
                    BookUiKt.bodyText("Delete Server", null, 16, C0.m_2.h, false, 0, null, composer, 3462, 114);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
