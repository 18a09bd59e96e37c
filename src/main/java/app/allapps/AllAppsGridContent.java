package app.allapps;

import app.catalog.NavTarget;
import app.launcher.ui.LauncherComposables;
import app.opds.ui.ListItemsLambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The list of the all-apps screen: while a query is typed, the menu targets among items whose
 * title contains it come first (each opens through onOpenItem), then one row per filtered app
 * (ListItemsLambda kind 0: tap launches, the pin toggles, a long press selects it for the app
 * menu).
 */
public final class AllAppsGridContent implements j2.c_2 {
    public final ArrayList items;
    public final List filtered;
    public final E.f0_2 query;
    public final j2.c_2 onOpenItem;
    public final j2.c_2 onTogglePin;
    public final Set pinnedKeys;
    public final j2.e_2 onLaunch;
    public final E.f0_2 selected;

    public AllAppsGridContent(ArrayList items, List filtered, E.f0_2 query, j2.c_2 onOpenItem, j2.c_2 onTogglePin, Set pinnedKeys, j2.e_2 onLaunch, E.f0_2 selected) {
        this.items = items;
        this.filtered = filtered;
        this.query = query;
        this.onOpenItem = onOpenItem;
        this.onTogglePin = onTogglePin;
        this.pinnedKeys = pinnedKeys;
        this.onLaunch = onLaunch;
        this.selected = selected;
    }

    @Override
    public final Object o(Object scopeObject) {
        s.f_2 scope = (s.f_2) scopeObject;
        String text = ((String) this.query.getValue()).trim();
        if (text.length() > 0) {
            for (Object item : this.items) {
                if (item instanceof NavTarget && s2.j_2.O(((NavTarget) item).title, text, true)) {
                    NavTarget target = (NavTarget) item;
                    s.f_2.a(scope, new M.a_2(target.ordinal(), new MenuItemBlock(target, this.onOpenItem), true));
                }
            }
        }
        scope.b(this.filtered.size(), null, new app.opds.ui.ContentTypeLambda(0, this.filtered), new M.a_2(-632812321, new ListItemsLambda(this.filtered, this.pinnedKeys, this.onLaunch::invoke, this.onTogglePin, this.selected, 0), true));
        return kotlin.Unit.INSTANCE;
    }

    /** One menu target as an item of the list (scope, composer, changed). */
    static final class MenuItemBlock implements kotlin.jvm.functions.Function3 {
        final NavTarget target;
        final j2.c_2 onOpen;

        MenuItemBlock(NavTarget target, j2.c_2 onOpen) {
            this.target = target;
            this.onOpen = onOpen;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            LauncherComposables.menuRow(this.target, this.onOpen, (E.p_2) composer, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
