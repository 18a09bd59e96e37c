/*
 * Holds a book card's title, author, cover, modifier and changed flags. When invoked with a
 * composer, it calls BookUiKt.bookCard again with those same values, passing the stored changed
 * value with its lowest bit set through E.d_2.U. The composer argument is cast to
 * app.compose.Composer, so any other type throws ClassCastException, and invoke returns Unit.
 */
package parts;

import androidx.compose.ui.graphics.painter.Painter;
import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

/** Restart block by kind; kind 2 calls BookUiKt.bookCard again with the same arguments. */
public final class CardRestart implements Function2 {
    public final String title;
    public final String author;
    public final Painter cover;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public CardRestart(String title, String author, Painter cover, Modifier modifier, int changed, int kind) {
        this.title = title;
        this.author = author;
        this.cover = cover;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        BookUiKt.bookCard(this.title, this.author, this.cover, this.modifier, (Composer) composer, E.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
