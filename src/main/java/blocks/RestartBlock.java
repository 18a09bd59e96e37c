/*
 * Holds the arguments of a restartable composable call and replays them when invoked with a
 * composer.
 */
package blocks;

import app.catalog.Book;
import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block by kind; kind 5 calls BookUiKt.actionRow again with the same arguments. */
public final class RestartBlock implements Function2 {
    /**
     * invoke casts first, second and third to the Book, the tap callback and the long-press
     * callback, so they must be passed in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public RestartBlock(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        // Same mask step as the other restart blocks: the stored changed with bit 1 set goes
        // through E.d_2.U. For example, 4 becomes 5.
        BookUiKt.actionRow((Book) this.first, (Function1) this.second, (Function1) this.third, (Composer) composer, E.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
