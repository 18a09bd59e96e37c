/*
 * Ties a book and the home callbacks into an action that takes no arguments. Kinds 0, 2, 5, 7 and
 * 8 pass the whole book to onBookLongPress. Kinds 1, 3, 4 and 6, and any kind outside 0 to 9, pass
 * the book's file path to onOpenBook. The two-argument constructor always sets kind 9, the only
 * branch that checks for a null book. The other kinds use the book as given, and the path kinds
 * read its filePath, so they need a non-null book.
 */
package app.home;

import app.catalog.Book;
import app.functions.Function0;
import kotlin.Unit;

public final class ChannelEmitAction implements Function0 {
    public final int kind;
    public final HomeCallbacks host;
    public final Book target;

    public ChannelEmitAction(HomeCallbacks host, Book target, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    /**
     * The argument order differs from the three-argument constructor, and kind is fixed at 9.
     */
    public ChannelEmitAction(Book target, HomeCallbacks host) {
        kind = 9;
        this.target = target;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            case 1: {
                host.onOpenBook.invoke(target.filePath);
                return Unit.INSTANCE;
            }
            case 2: {
                host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            case 3: {
                host.onOpenBook.invoke(target.filePath);
                return Unit.INSTANCE;
            }
            case 4: {
                host.onOpenBook.invoke(target.filePath);
                return Unit.INSTANCE;
            }
            case 5: {
                host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            case 6: {
                host.onOpenBook.invoke(target.filePath);
                return Unit.INSTANCE;
            }
            case 7: {
                host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            case 8: {
                host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            case 9: {
                // The field is read once into a local; if the book is null this kind does nothing
                // and still returns Unit.
                Book target = this.target;
                if (target != null)
                    host.onBookLongPress.invoke(target);
                return Unit.INSTANCE;
            }
            // Reached for kinds such as 10 or -1; like kinds 1, 3, 4 and 6, it opens the book by
            // file path.
            default: {
                host.onOpenBook.invoke(target.filePath);
                return Unit.INSTANCE;
            }
        }
    }
}
