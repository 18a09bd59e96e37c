package app.opds.ui;

import app.catalog.NavTarget;
import app.launcher.ui.LauncherComposables;

import java.util.List;

/**
 * Item content of a lazy list (item scope, index, composer, changed), chosen by kind. Kind 3: a
 * menu target among the search results; a tap hides the keyboard (first) and opens the target
 * (second).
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
            NavTarget target = (NavTarget) this.items.get(((Number) index).intValue());
            p0.J0_2 keyboard = (p0.J0_2) this.first;
            j2.c_2 onOpen = (j2.c_2) this.second;
            composer.U(-1424127375);
            LauncherComposables.menuRow(target, item -> {
                if (keyboard != null) {
                    keyboard.hide();
                }
                return onOpen.o(item);
            }, composer, 0);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
