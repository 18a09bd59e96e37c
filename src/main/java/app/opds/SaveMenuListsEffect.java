/*
 * Turns a list of home item strings into four preference values. r drops entries that s2.j_2.Z
 * accepts and passes the rest through X1.n_2.z0 and then Q0 with 5. It then splits that selection
 * with a "menu:" test. All selected items form the home order. Items that fail the test form the
 * pinned order and set. Items that pass it are looked up as NavTarget names, and the matches form
 * a comma-joined menu.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.NavTarget;
import app.lookup.PatternFlags;
import app.opds.ui.OpdsMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SaveMenuListsEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final List items;

    public SaveMenuListsEffect(List items, a2.d_2 completion) {
        super(2, completion);
        this.items = items;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveMenuListsEffect effect = new SaveMenuListsEffect(this.items, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveMenuListsEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;

        // Every item is cast to String, so a non-String entry throws ClassCastException.
        ArrayList nonBlank = new ArrayList<>();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!s2.j_2.Z((String) item)) {
                nonBlank.add(item);
            }
        }

        Iterable selected = X1.n_2.Q0(X1.n_2.z0(nonBlank), 5);

        // This loop and the one below use the same "menu:" test with opposite outcomes, so each
        // selected item goes into exactly one of pinned or menuItems.
        ArrayList pinned = new ArrayList<>();
        for (Object item : selected) {
            if (!s2.q_2.L((String) item, "menu:", false)) {
                pinned.add(item);
            }
        }

        // The home order keeps items of both kinds, joined by newlines.
        String order = X1.n_2.I0(selected, "\n", null, null, null, 62);
        settings.set(OpdsCatalogParser.homeItemOrderKey, order);

        ArrayList menuItems = new ArrayList<>();
        for (Object item : selected) {
            if (s2.q_2.L((String) item, "menu:", false)) {
                menuItems.add(item);
            }
        }

        ArrayList targets = new ArrayList<>();
        for (String menuItem : (ArrayList<String>) menuItems) {
            PatternFlags navTargets = NavTarget.patternFlags;
            // The "menu:" marker is passed to s2.j_2.f0 before the lookup. A name that
            // PatternFlags.find does not match is skipped, so that item shows up only in the home
            // order.
            String name = s2.j_2.f0(menuItem, "menu:");
            NavTarget target = PatternFlags.find(name);
            if (target != null) {
                targets.add(target);
            }
        }

        String menu = X1.n_2.I0(targets, ",", null, null, new OpdsMapper(24), 30);
        settings.set(OpdsCatalogParser.homeMenuKey, menu);

        String pinnedText = X1.n_2.I0(pinned, "\n", null, null, null, 62);
        settings.set(OpdsCatalogParser.pinnedOrderKey, pinnedText);

        // The same pinned items are stored twice: joined by newlines under pinnedOrderKey, and as
        // a set under pinnedSetKey.
        Set pinnedSet = X1.n_2.W0(pinned);
        settings.set(OpdsCatalogParser.pinnedSetKey, pinnedSet);

        return W1.o_2.a;
    }
}
