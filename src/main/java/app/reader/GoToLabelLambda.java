/*
 * Singleton Function2 that draws the fixed text "Go to %" through BookUiKt.bodyText unless the
 * skip check holds.
 */
package app.reader;

import app.ui2.BookUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoToLabelLambda implements Function2 {
    public static final GoToLabelLambda INSTANCE = new GoToLabelLambda();
    /**
     * Alias of INSTANCE: both fields refer to the one object.
     */
    public static final GoToLabelLambda goToLabel = INSTANCE;

    @Override
    public final Object invoke(Object o1, Object o2) {
        E.p_2 composer = (E.p_2) o1;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            C0.m_2 style = C0.m_2.h;
            BookUiKt.bodyText("Go to %", androidx.compose.foundation.layout.a_2.d(Q.l_2.a, 8, 12), 14, style, false, 0, null, composer, 3510, 112);
        }
        return Unit.INSTANCE;
    }
}
