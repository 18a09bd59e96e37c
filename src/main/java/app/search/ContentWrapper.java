/*
 * Forwards its seven stored arguments to LauncherScreens.AppListScreen, along with the composer it
 * receives as k's first argument. The second argument to k is ignored, and the last argument
 * passed on is derived from width rather than passed as is.
 */
package app.search;

import app.launcher.LauncherScreens;
import app.opds.LauncherSettings;

import W1.o_2;

import java.util.List;

public final class ContentWrapper implements j2.e_2 {
    public final List items;
    public final LauncherSettings iter;
    public final boolean id;
    public final j2.e_2 suggestions;
    public final j2.a_2 suggestionView;
    public final List searchTerm;
    public final j2.c_2 onItemSelected;
    public final int width;

    public ContentWrapper(List items, LauncherSettings iter, boolean id, j2.e_2 suggestions, j2.a_2 suggestionView, List searchTerm, j2.c_2 onItemSelected, int width) {
        this.items = items;
        this.iter = iter;
        this.id = id;
        this.suggestions = suggestions;
        this.suggestionView = suggestionView;
        this.searchTerm = searchTerm;
        this.onItemSelected = onItemSelected;
        this.width = width;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        E.p_2 composer = (E.p_2) obj;
        // ORing with 1 sets the lowest bit of width before it goes through E.d_2.U.
        int alpha = E.d_2.U(width | 1);
        List keyWhen = this.searchTerm;
        j2.c_2 reviveFromFailure = this.onItemSelected;

        LauncherScreens.AppListScreen(this.items, this.iter, this.id, this.suggestions, this.suggestionView, keyWhen, reviveFromFailure, composer, alpha);
        return o_2.a;
    }
}
