/*
 * Draws a box holding the text "Default" through BookUiKt.bodyText, or calls composer.P() instead
 * when the flag test passes. The single shared INSTANCE is what ComposableSingletons wraps.
 */
package app.settings;

import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultLabelContent implements Function2 {
    public static final DefaultLabelContent INSTANCE = new DefaultLabelContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.Composer composer = (app.compose.Composer) obj;
        // Only flags whose low two bits equal 2 reach composer.B(). For example, 2 or 6 can skip,
        // while 0, 1 or 3 always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Box holding the "Default" label
            Q.o_2 modifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(Q.l_2.a, 48), 8, 0.0f, 2);
            m0.G_2 rememberBox = r.n_2.d(Q.b_2.h, false);
            int compoundKeyHash = composer.P_3;
            E.p0_2 currentBlock = composer.m();
            Q.o_2 materialize = Q.a_2.d(composer, modifier);
            o0.j_2.b.getClass();
            o0.n_2 nodeConstructor = o0.i_2.b;
            // composer.Y() is paired with the composer.p(true) after the label, and the E.d_2.R
            // calls and the label all sit between them. composer.O_3 chooses between
            // composer.l(nodeConstructor) and composer.h0().
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, rememberBox);
            E.d_2.R(composer, o0.i_2.d, currentBlock);
            o0.h_2 nodeBlock = o0.i_2.f;
            // A.m_2.o runs when composer.O_3 is set or when k2.h_2.a returns false for the stored
            // value and the compound key hash.
            if (composer.O_3 || !k2.h_2.a(composer.K(), Integer.valueOf(compoundKeyHash))) {
                A.m_2.o(compoundKeyHash, composer, compoundKeyHash, nodeBlock);
            }
            E.d_2.R(composer, o0.i_2.c, materialize);
            BookUiKt.bodyText("Default", null, 14, C0.m_2.h, false, 0, null, composer, 3462, 114);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
