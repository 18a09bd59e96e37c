/*
 * Draws one table-of-contents row: the entry title indented by its nesting depth and, when
 * currentIndex equals selectedIndex, a different style constant and a trailing "check" icon. The
 * three fields are final, so each instance always draws the same row.
 */
package app.reader;

import app.icons.AppIcons;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterRowContent implements Function2 {
    public final int currentIndex;
    public final TocEntry row;
    public final int selectedIndex;

    public ChapterRowContent(TocEntry row, int currentIndex, int selectedIndex) {
        this.row = row;
        this.currentIndex = currentIndex;
        this.selectedIndex = selectedIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        E.p_2 composer = (E.p_2) composerArg;
        // The body is skipped only when the low two bits of changed equal 2 and B() returns true;
        // in that case P() is called instead and none of the layout calls below run.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
            Q.o_2 rowModifier = androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f);
            TocEntry entry = this.row;
            // Indent by nesting depth, capped at three levels
            Q.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(rowModifier, l0.a_2.p(entry.depth, 0, 3) * 16 + 6, 12, 6, 12);
            Q.f_2 verticalAlignment = Q.b_2.n;
            r.P_2 rowPolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P_3;
            E.p0_2 rowLocals = composer.m();
            Q.o_2 rowMaterialized = Q.a_2.d(composer, paddedModifier);
            o0.j_2.b.getClass();
            o0.n_2 nodeFactory = o0.i_2.b;
            composer.Y();
            // O_3 picks between l(nodeFactory) and h0(), and the hash is written again below only
            // when O_3 is set or K() no longer equals rowHash.
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, rowPolicy);
            E.d_2.R(composer, o0.i_2.d, rowLocals);
            o0.h_2 hashSetter = o0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowHash)) {
                A.m_2.o(rowHash, composer, rowHash, hashSetter);
            }
            E.d_2.R(composer, o0.i_2.c, rowMaterialized);
            String title = entry.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            Q.o_2 weightModifier = r.Q_2.a();
            int current = this.currentIndex;
            // The fourth bodyText argument is C0.m_2.i for the selected row and C0.m_2.f for every
            // other row.
            BookUiKt.bodyText(title, weightModifier, 16, current == this.selectedIndex ? C0.m_2.i : C0.m_2.f, false, Integer.MAX_VALUE, null, composer, 196992, 80);
            composer.U(-947180840);
            if (current == this.selectedIndex) {
                AppIcons.Icon("check", androidx.compose.foundation.layout.b_2.f(Q.l_2.a, 20), null, composer, 54, 4);
            }
            // p(false) pairs with U(-947180840) around the optional icon, and p(true) pairs with
            // the earlier Y() call for the row.
            composer.p(false);
            composer.p(true);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
