/*
 * Composable list row for a saved passage, built from its JSON: an icon, a fixed gap, then a
 * column holding the passage text over a second line. Kind 0 uses the "file_text" icon, passes 3
 * where the other branch passes Integer.MAX_VALUE, and shows the "chapter" string below. Any other
 * kind uses the "bookmark" icon and shows the "percent" number followed by a percent sign. The two
 * branches repeat the same row and column setup, so a layout change in one is not picked up by the
 * other.
 */
package app.reader;

import org.json.JSONObject;

import app.icons.AppIcons;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightItemContent implements Function2 {
    public final JSONObject json;
    /**
     * Any value other than 0 selects the bookmark branch in invoke.
     */
    public final int kind;

    public HighlightItemContent(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        JSONObject json = this.json;
        switch (kind) {
            case 0:
                E.p_2 composer = (E.p_2) composerArg;
                // The body runs unless the low two bits of changed equal 2 and B() returns true;
                // in that case only P() is called and nothing is emitted.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    // The row modifier uses width fraction 1.0f from b_2.b, then the values 6 and
                    // 10 passed to a_2.d.
                    Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), 6, 10);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    r.P_2 rowPolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int rowHash = composer.P_3;
                    E.p0_2 rowLocals = composer.m();
                    Q.o_2 rowMaterialized = Q.a_2.d(composer, rowModifier);
                    o0.j_2.b.getClass();
                    // nodeFactory and hashSetter are read once here and reused for the nested
                    // column, so both row and column go through the same l and A.m_2.o calls.
                    o0.n_2 nodeFactory = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, rowPolicy);
                    E.d_2.R(composer, o0.i_2.d, rowLocals);
                    o0.h_2 hashSetter = o0.i_2.f;
                    // A.m_2.o runs when O_3 is set or when K() returns something other than
                    // rowHash, the value of P_3 read before the row's Y() call.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowHash)) {
                        A.m_2.o(rowHash, composer, rowHash, hashSetter);
                    }
                    E.d_2.R(composer, o0.i_2.c, rowMaterialized);
                    AppIcons.Icon("file_text", androidx.compose.foundation.layout.b_2.f(Q.l_2.a, 22), null, composer, 54, 4);
                    // The icon modifier is built with 22, and r.c_2.b then gets a modifier built
                    // with 14 between the icon and the column.
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(Q.l_2.a, 14));
                    Q.o_2 columnModifier = r.Q_2.a();
                    // The column setup repeats the row's steps with its own policy, hash, locals
                    // and modifier, all read after the icon and gap have been emitted.
                    r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                    int columnHash = composer.P_3;
                    E.p0_2 columnLocals = composer.m();
                    Q.o_2 columnMaterialized = Q.a_2.d(composer, columnModifier);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, columnPolicy);
                    E.d_2.R(composer, o0.i_2.d, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnHash)) {
                        A.m_2.o(columnHash, composer, columnHash, hashSetter);
                    }
                    E.d_2.R(composer, o0.i_2.c, columnMaterialized);
                    // optString returns an empty string for a missing "text" or "chapter", so a
                    // passage lacking them shows an empty line instead of failing the check below.
                    String text = json.optString("text");
                    Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
                    BookUiKt.bodyText(text, null, 16, C0.m_2.h, false, 3, null, composer, 200064, 82);
                    String chapter = json.optString("chapter");
                    Intrinsics.checkNotNullExpressionValue(chapter, "optString(...)");
                    BookUiKt.bodyText(chapter, null, 12, null, true, 0, null, composer, 24960, 106);
                    // The first p(true) closes the column and the second closes the row, the
                    // reverse order of their two Y() calls.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return Unit.INSTANCE;
            default:
                E.p_2 composer2 = (E.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    Q.o_2 rowModifier2 = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), 6, 10);
                    Q.f_2 verticalAlignment2 = Q.b_2.n;
                    r.P_2 rowPolicy2 = r.O_2.a(r.j_2.a, verticalAlignment2, composer2, 48);
                    int rowHash2 = composer2.P_3;
                    E.p0_2 rowLocals2 = composer2.m();
                    Q.o_2 rowMaterialized2 = Q.a_2.d(composer2, rowModifier2);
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
                    o0.h_2 hashSetter2 = o0.i_2.f;
                    if (composer2.O_3 || !Intrinsics.areEqual(composer2.K(), rowHash2)) {
                        A.m_2.o(rowHash2, composer2, rowHash2, hashSetter2);
                    }
                    E.d_2.R(composer2, o0.i_2.c, rowMaterialized2);
                    AppIcons.Icon("bookmark", androidx.compose.foundation.layout.b_2.f(Q.l_2.a, 22), null, composer2, 54, 4);
                    r.c_2.b(composer2, androidx.compose.foundation.layout.b_2.i(Q.l_2.a, 14));
                    Q.o_2 columnModifier2 = r.Q_2.a();
                    r.v_2 columnPolicy2 = r.t_2.a(r.j_2.c, Q.b_2.o, composer2, 0);
                    int columnHash2 = composer2.P_3;
                    E.p0_2 columnLocals2 = composer2.m();
                    Q.o_2 columnMaterialized2 = Q.a_2.d(composer2, columnModifier2);
                    composer2.Y();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.h0();
                    }
                    E.d_2.R(composer2, o0.i_2.e, columnPolicy2);
                    E.d_2.R(composer2, o0.i_2.d, columnLocals2);
                    if (composer2.O_3 || !Intrinsics.areEqual(composer2.K(), columnHash2)) {
                        A.m_2.o(columnHash2, composer2, columnHash2, hashSetter2);
                    }
                    E.d_2.R(composer2, o0.i_2.c, columnMaterialized2);
                    String text2 = json.optString("text");
                    Intrinsics.checkNotNullExpressionValue(text2, "optString(...)");
                    // Passing Integer.MAX_VALUE here, where the file_text branch passes 3, is the
                    // only difference between the two branches' passage text calls.
                    BookUiKt.bodyText(text2, null, 16, C0.m_2.h, false, Integer.MAX_VALUE, null, composer2, 200064, 82);
                    // optInt gives 0 for a missing or unconvertible "percent", so the line reads
                    // "0%"; a stored value of 42 reads "42%".
                    BookUiKt.bodyText(json.optInt("percent") + "%", null, 12, null, true, 0, null, composer2, 24960, 106);
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.P();
                }
                return Unit.INSTANCE;
        }
    }
}
