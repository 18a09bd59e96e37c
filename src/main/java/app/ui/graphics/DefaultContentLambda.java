/*
 * A three-argument content lambda that emits nothing: it checks that the scope is non-null and,
 * when allowed, tells the composer to skip its group.
 */
package app.ui.graphics;

import E.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import r.Q_2;

public final class DefaultContentLambda implements Function3 {
    public static final DefaultContentLambda INSTANCE = new DefaultContentLambda();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Q_2 contentScope = (Q_2) scope;
        p_2 composerState = (p_2) composer;
        int actualChanged = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(contentScope, "<this>");
        // Skips only when bit 0 of changed is clear and bit 4 is set, as in 16 or 18 but not 17,
        // and the composer reports skipping.
        if ((actualChanged & 17) == 16 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
