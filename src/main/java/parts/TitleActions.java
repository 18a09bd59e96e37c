/*
 * When invoked from a row scope, emits BookUiKt.iconButton with the name "rotate_cw" and onRefresh
 * as its action. If the changed flags masked with 17 equal 16 while the composer is skipping, it
 * skips to the group end instead. The rowScope argument is not passed on, and the composer is cast
 * to app.compose.Composer.
 */
package parts;

import app.compose.Composer;
import app.ui2.BookUiKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Top bar actions by kind; kind 8 is the library's refresh button ("rotate_cw"), which rescans for books. */
public final class TitleActions implements Function3 {
    public final List books;
    public final int kind;
    public final Function0 onRefresh;

    public TitleActions(List books, int kind, Function0 onRefresh) {
        this.books = books;
        this.kind = kind;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        if ((((Number) changedObj).intValue() & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BookUiKt.iconButton("rotate_cw", this.onRefresh, null, 0.0F, c, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
