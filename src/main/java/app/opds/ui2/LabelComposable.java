/*
 * Draws one text label through BookUiKt.labelText in one of three styles chosen by kind. Kind 0
 * uses weight C0.m_2.h at size 16 with a modifier built from b_2.b with 1.0F and a_2.e. Kind 1
 * places a size-14 label inside a layout node that it sets up step by step, with a modifier from
 * b_2.c with 48 and a_2.e with 16. Any other kind uses weight C0.m_2.i at size 18. Every branch
 * skips drawing under the same changed-flag test.
 */
package app.opds.ui2;

import E.p0_2;

import app.ui2.BookUiKt;

public final class LabelComposable implements j2.e_2 {
    public final int kind;
    public final String value;

    public LabelComposable(int kind, String s) {
        this.kind = kind;
        this.value = s;
    }

    @Override
    public final Object k(Object obj, Object changed) {
        // kind is fixed at construction, so one instance always draws the same style. Values other
        // than 0 and 1, negatives included, fall to the default branch.
        switch (this.kind) {
            case 0: {
                E.p_2 composer = (E.p_2) obj;
                // When the low two bits of changed equal 2 and B() returns true, the P() path is
                // taken instead of drawing. For example, 6 & 3 = 2 can skip, while 7 & 3 = 3
                // always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    C0.m_2 weight = C0.m_2.h;
                    Q.o_2 modifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(Q.l_2.a,
                            1.0F), 0.0F, 16, 1);
                    BookUiKt.labelText(this.value, modifier, 16, weight, false, 0, null, composer, 3504, 112);
                }
                return W1.o_2.a;
            }
            case 1: {
                E.p_2 composer = (E.p_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.o_2 modifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(Q.l_2.a,
                            48), 16, 0.0F, 2);
                    // The node is assembled by hand. The measure policy, the local map and the
                    // materialised modifier are each written through E.d_2.R, and l(constructor)
                    // is used when O_3 is true, h0() otherwise.
                    m0.G_2 measurePolicy = r.n_2.d(Q.b_2.h, false);
                    int compositeKey = composer.P_3;
                    p0_2 localMap = composer.m();
                    Q.o_2 materialized = Q.a_2.d(composer, modifier);
                    o0.j_2.b.getClass();
                    o0.n_2 constructor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, measurePolicy);
                    E.d_2.R(composer, o0.i_2.d, localMap);
                    o0.h_2 setKey = o0.i_2.f;
                    // The composite key is written again only when O_3 is set or K() differs from
                    // compositeKey, which avoids a repeat write when the key is unchanged.
                    if (composer.O_3 || !k2.h_2.a(composer.K(), compositeKey)) {
                        A.m_2.o(compositeKey, composer, compositeKey, setKey);
                    }
                    E.d_2.R(composer, o0.i_2.c, materialized);
                    C0.m_2 weight = C0.m_2.h;
                    // The label is emitted after the node's properties are set and before p(true),
                    // so it is drawn with no modifier of its own.
                    BookUiKt.labelText(this.value, null, 14, weight, false, 0, null, composer, 3456, 114);
                    composer.p(true);
                }
                return W1.o_2.a;
            }
            default: {
                E.p_2 composer = (E.p_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    C0.m_2 weight = C0.m_2.i;
                    Q.o_2 modifier = androidx.compose.foundation.layout.a_2.d(Q.l_2.a, 2, 8);
                    BookUiKt.labelText(this.value, modifier, 18, weight, false, 0, null, composer, 3504, 112);
                }
                return W1.o_2.a;
            }
        }
    }

}
