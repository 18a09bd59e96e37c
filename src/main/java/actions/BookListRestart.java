/*
 * Captures every argument of one bookListScreen call so that the composition can run the same call
 * again. invoke replays it with the stored values and the composer it is handed. The changed
 * number passed to invoke is discarded in favour of the stored one.
 */
package actions;

import app.compose.Composer;
import app.ui2.BookUiKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of BookUiKt.bookListScreen: calls it again with the same arguments. */
public final class BookListRestart implements Function2 {
    public final List books;
    public final boolean scanning;
    public final boolean storageGranted;
    public final Function1 onOpen;
    public final Function1 onOpenChooser;
    public final Function1 onBookLongPress;
    public final Function0 onGrantStorage;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final String title;
    /**
     * These are the change flags of the first call, and every restart reuses them.
     */
    public final int changed;

    public BookListRestart(List books, boolean scanning, boolean storageGranted, Function1 onOpen, Function1 onOpenChooser, Function1 onBookLongPress,
            Function0 onGrantStorage, Function0 onRefresh, Function0 onBack, String title, int changed) {
        this.books = books;
        this.scanning = scanning;
        this.storageGranted = storageGranted;
        this.onOpen = onOpen;
        this.onOpenChooser = onOpenChooser;
        this.onBookLongPress = onBookLongPress;
        this.onGrantStorage = onGrantStorage;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.title = title;
        this.changed = changed;
    }

    /**
     * Function2 takes both arguments as Object, so the composer is cast back to Composer before
     * the call.
     */
    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        // The stored flags are ORed with 1 before going through E.d_2.U. For example, changed 6
        // reaches U as 7, and changed 7 stays 7.
        BookUiKt.bookListScreen(this.books, this.scanning, this.storageGranted, this.onOpen, this.onOpenChooser, this.onBookLongPress, this.onGrantStorage,
                this.onRefresh, this.onBack, this.title, (Composer) composer, E.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
