/*
 * Holds the arguments of one BookUiKt.topAppBar call and repeats that call each time it is invoked
 * with a composer, passing the captured label, action, content and slot along unchanged.
 */
package app.ui.graphics;

import E.d_2;
import E.p_2;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContentLambda implements Function2 {
    public final String label;
    public final Function0 action;
    public final Function2 content;
    public final Function3 slot;
    public final int changed; // $changed
    public final int flags; // $default

    public CardContentLambda(String label, Function0 action, Function2 content, Function3 slot, int changed, int flags) {
        this.label = label;
        this.action = action;
        this.content = content;
        this.slot = slot;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.Composer composer = (app.compose.Composer) obj;
        ((Number)obj2).intValue();
        // The stored changed mask gets its lowest bit set before it goes through
        // updateChangedFlags, while flags is passed exactly as stored.
        BookUiKt.topAppBar(this.label, this.action, this.content, this.slot, composer, d_2.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
