package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Defaults of BookUiKt.topAppBar: noActions is the empty actions slot. */
public abstract class TopBarDefaults {
    public static final Function3 noActions = (rowScope, composer, changed) -> Unit.INSTANCE;
}
