package blocks;

import app.catalog.Book;
import app.compose.Composer;
import app.ui2.BookUiKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Content of a lazy list, by kind. Kind 9 is the library list of BookUiKt.bookListScreen: one
 * BookUiKt.actionRow per book, keyed by its file path; a tap opens the book, a long press hands it
 * to the long-press callback.
 */
public final class ListBlock implements Function1 {
    public final List items;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int kind;

    public ListBlock(List items, Function1 onClick, Function1 onLongClick, int kind) {
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        final List books = this.items;
        Function1 key = index -> ((Book) books.get(((Number) index).intValue())).filePath;
        Function4 row = (itemScope, index, composer, changed) -> {
            BookUiKt.actionRow((Book) books.get(((Number) index).intValue()), this.onClick, this.onLongClick, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        ((s.f_2) scope).b(books.size(), key, index -> null, new M.a_2(-1212170146, row, true));
        return Unit.INSTANCE;
    }
}
