package app.opds.ui;

import app.catalog.Book;
import app.catalog.NavTarget;
import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;
import app.compose.MutableValue;
import app.home.HomeCallbacks;
import app.home.HomeUiState;
import app.launcher.ui.LauncherComposables;
import app.reader.HighlightItemContent;
import app.widgets.Widgets;

import org.json.JSONObject;

import java.util.List;

/**
 * Item content of a lazy list (item scope, index, composer, changed), chosen by kind:
 * 1 a recent book's cover (first the home callbacks, second the home state: disabled while books load);
 * 2 an OPDS server row: a tap puts the server in first, a long press in second (the dialogs' states);
 * 3 a menu target among the search results: a tap hides the keyboard (first) and opens the target (second);
 * 4 an icon of the icon picker: a tap hands its name to first, the current icon (second) is marked;
 * 10 a bookmark row: a tap opens it (second), a long press removes it (first).
 */
public final class ItemContentLambda implements j2.g_2 {
    public final List items;
    public final Object first;
    public final Object second;
    public final int kind;

    public ItemContentLambda(List items, Object first, Object second, int kind) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Comparable index, Object composerArg, Object changedArg) {
        E.p_2 composer = (E.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.h(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(((Number) index).intValue()) ? 32 : 16;
        }
        if ((changed & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            Object item = this.items.get(((Number) index).intValue());
            composer.U(-1424127375 + this.kind);
            switch (this.kind) {
                case 1: {
                    HomeUiState state = (HomeUiState) this.second;
                    ComposeHelpersKt.BookCoverItem((Book) item, !state.booksLoading, (HomeCallbacks) this.first, composer, 0);
                    break;
                }
                case 2: {
                    OpdsServer server = (OpdsServer) item;
                    MutableValue onActivate = (MutableValue) this.first;
                    MutableValue onRemove = (MutableValue) this.second;
                    M.a_2 label = M.f_2.b(-1424127373, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changedLabel) -> {
                        Widgets.label(server.name, null, 16, null, false, 0, null, (E.p_2) c, 0, 106);
                        return kotlin.Unit.INSTANCE;
                    }, composer);
                    Widgets.card((j2.a_2) () -> { onActivate.setValue(server); return kotlin.Unit.INSTANCE; }, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f),
                            (j2.a_2) () -> { onRemove.setValue(server); return kotlin.Unit.INSTANCE; }, 0.0f, label, composer, 0x6000, 8);
                    break;
                }
                case 3: {
                    p0.J0_2 keyboard = (p0.J0_2) this.first;
                    j2.c_2 onOpen = (j2.c_2) this.second;
                    LauncherComposables.menuRow((NavTarget) item, target -> {
                        if (keyboard != null) {
                            keyboard.hide();
                        }
                        return onOpen.o(target);
                    }, composer, 0);
                    break;
                }
                case 4:
                    ListRowsKt.IconChoiceRow((String) item, item.equals(this.second), (kotlin.jvm.functions.Function1) this.first, composer, 0);
                    break;
                default: {
                    kotlin.jvm.functions.Function1 onRemove = (kotlin.jvm.functions.Function1) this.first;
                    kotlin.jvm.functions.Function1 onOpen = (kotlin.jvm.functions.Function1) this.second;
                    M.a_2 row = M.f_2.b(-1424127366, new HighlightItemContent((JSONObject) item, 1), composer);
                    Widgets.card((j2.a_2) () -> onOpen.invoke(item), androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f),
                            (j2.a_2) () -> onRemove.invoke(item), 0.0f, row, composer, 0x6000, 8);
                    break;
                }
            }
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
