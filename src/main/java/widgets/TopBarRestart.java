package widgets;

import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart block of BookUiKt.topAppBar: calls it again with the same arguments. */
public final class TopBarRestart implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Function2 titleContent;
    public final Function3 actions;
    public final int changed;
    public final int defaults;

    public TopBarRestart(String title, Function0 onBack, Function2 titleContent, Function3 actions, int changed, int defaults) {
        this.title = title;
        this.onBack = onBack;
        this.titleContent = titleContent;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        BookUiKt.topAppBar(this.title, this.onBack, this.titleContent, this.actions, (Composer) composer, E.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
