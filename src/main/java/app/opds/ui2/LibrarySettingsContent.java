package app.opds.ui2;


import app.catalog.OpdsEntry;
import app.catalog.OpdsServer;
import app.catalog.ui.ServerBrowserKt;
import app.opds.ServerStore;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single list items of a catalog entry and the search form, chosen by kind: 1 is the note for an
 * entry without downloads (context, entry, sign-in state), 2 one search field (term name, the
 * terms map, colours), 3 the entry header with its cover (entry, server, store).
 */
public final class LibrarySettingsContent implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LibrarySettingsContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        s.c_2 scope = (s.c_2) scopeArg;
        E.p_2 composer = (E.p_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((flags & 0x11) == 0x10 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1: {
                BookUiKt.bodyText("No downloads for this entry", null, 14, null, true, 0, null, composer, 24966, 106);
                break;
            }
            case 2: {
                ServerBrowserKt.SearchTermField((String) this.first, (O.x_2) this.second, (eink.EinkColors) this.third, composer, 0);
                break;
            }
            default: {
                ServerBrowserKt.EntryHeader((OpdsEntry) this.first, (OpdsServer) this.second, (ServerStore) this.third, composer, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
