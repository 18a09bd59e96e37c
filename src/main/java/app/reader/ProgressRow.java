/*
 * Draws one progress entry: a node filling the available width whose content is the label text,
 * followed by a track built with the value 2. Both parts are styled by whether current has reached
 * total. When the flags passed to k give flags & 3 == 2 and composer.B() is true, nothing is built
 * and composer.P() is called instead.
 */
package app.reader;

import eink.EinkColors;
import app.ui2.BookUiKt;

public final class ProgressRow implements j2.e_2 {
    public final int current;
    public final EinkColors colors;
    public final String label;
    public final int total;

    public ProgressRow(int current, int total, String label, EinkColors colors) {
        this.current = current;
        this.total = total;
        this.label = label;
        this.colors = colors;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        E.p_2 composer = (E.p_2) obj;
        // Worked: flags 2 gives 2 & 3 = 2, so composer.B() decides; flags 0, 1 or 3 always build.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            Q.l_2 modifierCompanion = Q.l_2.a;
            Q.o_2 rowItem = androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f);
            Q.e_2 alignment = Q.b_2.p;
            r.v_2 measurePolicy = r.t_2.a(r.j_2.c, alignment, composer, 48);
            int compositeKeyHash = composer.P_3;
            E.p0_2 localMap = composer.m();
            Q.o_2 materializedModifier = Q.a_2.d(composer, rowItem);
            o0.j_2.b.getClass();
            o0.n_2 nodeConstructor = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, measurePolicy);
            E.d_2.R(composer, o0.i_2.d, localMap);
            o0.h_2 setCompositeKeyHash = o0.i_2.f;
            if (composer.O_3 || !k2.h_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                A.m_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            E.d_2.R(composer, o0.i_2.c, materializedModifier);
            int i = this.current;
            int i2 = this.total;
            // Worked: current 3 of total 3 uses C0.m_2.i, false as the fifth argument and
            // colors.active for the track; 2 of 3 uses C0.m_2.f, true and colors.inactive. Only
            // exact equality counts, so current above total also takes the second branch.
            BookUiKt.bodyText(this.label, androidx.compose.foundation.layout.a_2.e(modifierCompanion, 0.0f, 12, 1), 16, i == i2 ? C0.m_2.i : C0.m_2.f, i != i2, 0, null, composer, 432, 96);
            Q.o_2 track = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 2);
            EinkColors einkColors = this.colors;
            r.n_2.a(androidx.compose.foundation.a_2.a(i == i2 ? einkColors.active : einkColors.inactive, track), composer, 0);
            composer.p(true);
        } else {
            composer.P();
        }
        return W1.o_2.a;
    }
}
