/*
 * Emits one font preview as two nested layout nodes, each built by the same steps: read P_3 and
 * m(), call Y(), then either l(nodeFactory) or h0() depending on O_3, then apply four setters
 * through E.d_2.R. The inner node holds the title, the sample sentence and the label. After the
 * inner node is closed, SectionDivider is emitted into the outer node. Changing the order of the
 * open, setter and p(true) calls breaks the pairing between each node and its close.
 */
package app.reader;

import android.graphics.Typeface;

import app.launcher.ui.LauncherComposables;
import app.ui2.BookUiKt;
import eink.EinkColors;

/** Renders a font preview row: the title and a sample sentence in the typeface, a label and a divider. */
public final class FontPreviewContent implements j2.e_2 {
    /**
     * Passed to SectionDivider only after the inner node is closed, so the divider follows the
     * text column rather than sitting inside it.
     */
    public final boolean showDivider;
    public final EinkColors colors;
    public final Typeface typeface;
    public final String title;
    public final String label;

    public FontPreviewContent(boolean showDivider, EinkColors einkColors, Typeface typeface, String title, String label) {
        this.showDivider = showDivider;
        colors = einkColors;
        this.typeface = typeface;
        this.title = title;
        this.label = label;
    }

    @Override
    public final Object k(Object composer, Object obj) {
        E.p_2 composer2 = (E.p_2) composer;
        // When the flag bits masked with 3 equal 2 and B() returns true, only P() runs and nothing
        // below is emitted.
        if ((((Number) obj).intValue() & 3) == 2 && composer2.B()) {
            composer2.P();
        } else {
            Q.o_2 layoutWeight = androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), 6, 10);
            Q.f_2 verticalAlignment = Q.b_2.n;
            r.P_2 rowPolicy = r.O_2.a(r.j_2.a, verticalAlignment, composer2, 48);
            // P_3 is read before the node starts. It is compared against K() at 69 and passed
            // twice to A.m_2.o when O_3 is set or the comparison fails.
            int pathCount = composer2.P_3;
            E.p0_2 j = composer2.m();
            Q.o_2 obtainKeyedArray = Q.a_2.d(composer2, layoutWeight);
            o0.j_2.b.getClass();
            o0.n_2 nodeFactory = o0.i_2.b;
            // The same nodeFactory serves both nodes; O_3 selects l(nodeFactory) over h0().
            composer2.Y();
            if (composer2.O_3) {
                composer2.l(nodeFactory);
            } else {
                composer2.h0();
            }
            o0.h_2 setMeasurePolicy = o0.i_2.e;
            // The setters run in the order measure policy, local map, key hash, modifier. The
            // inner node repeats this order at 85-90 with its own values.
            E.d_2.R(composer2, setMeasurePolicy, rowPolicy);
            o0.h_2 setLocalMap = o0.i_2.d;
            E.d_2.R(composer2, setLocalMap, j);
            o0.h_2 setKeyHash = o0.i_2.f;
            if (composer2.O_3 || !k2.h_2.a(composer2.K(), pathCount)) {
                A.m_2.o(pathCount, composer2, pathCount, setKeyHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            E.d_2.R(composer2, setModifier, obtainKeyedArray);
            Q.o_2 columnModifier = r.Q_2.a();
            r.v_2 obtainIntArray2 = r.t_2.a(r.j_2.c, Q.b_2.o, composer2, 0);
            int pathCount2 = composer2.P_3;
            E.p0_2 normalizedClassName = composer2.m();
            Q.o_2 obtainKeyedArray2 = Q.a_2.d(composer2, columnModifier);
            composer2.Y();
            if (composer2.O_3) {
                composer2.l(nodeFactory);
            } else {
                composer2.h0();
            }
            E.d_2.R(composer2, setMeasurePolicy, obtainIntArray2);
            E.d_2.R(composer2, setLocalMap, normalizedClassName);
            if (composer2.O_3 || !k2.h_2.a(composer2.K(), pathCount2)) {
                A.m_2.o(pathCount2, composer2, pathCount2, setKeyHash);
            }
            E.d_2.R(composer2, setModifier, obtainKeyedArray2);
            // The title is drawn at 20 sp in onBackground and the sample at 14 sp in muted. Each
            // builds its own C0.o_2 around the typeface, and their first flag words differ (3072
            // and 3078).
            B.d_2.a(title, null, colors.onBackground, LauncherComposables.getTextUnitSp(20), null, null,
                    new C0.o_2(new A.Z_2(4, typeface)), 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer2, 3072, 3072, 122802);
            B.d_2.a("The quick brown fox jumps over the lazy dog", null, colors.muted, LauncherComposables.getTextUnitSp(14),
                    null, null, new C0.o_2(new A.Z_2(4, typeface)), 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composer2, 3078, 3072, 122802);
            BookUiKt.bodyText(label, null, 12, null, true, 0, null, composer2, 24960, 106);
            // This p(true) pairs with the inner node opened at 80.
            composer2.p(true);
            LauncherComposables.SectionDivider(0, composer2, showDivider);
            // This p(true) pairs with the outer node opened at 59, after the divider has been
            // added to it.
            composer2.p(true);
        }
        return W1.o_2.a;
    }
}
