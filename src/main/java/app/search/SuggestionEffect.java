/*
 * A coroutine body that selects the only search suggestion on its own. k creates a fresh instance
 * bound to the continuation via f and runs r once with a unit argument. r acts only while the
 * field is expanded, s2.j_2.Z rejects the current text, and the two suggestion lists hold one
 * entry between them. An app is then opened through LauncherScreens.onItemSelected, while a
 * navigation target is handed to onDone.
 */
package app.search;

import app.catalog.AppInfo;
import app.catalog.NavTarget;
import app.launcher.LauncherScreens;

import E.f0_2;

import W1.o_2;

import java.util.List;

import p0.J0_2;
import p0.l0_2;

import kotlinx.coroutines.CoroutineScope;

public final class SuggestionEffect extends c2.i_2 implements j2.e_2 {
    public final j2.e_2 onSuggestionSelected;
    public final j2.a_2 focusRequester;
    public final j2.c_2 onDone;
    public final boolean isExpanded;
    public final J0_2 layout;
    public final List suggestionItems;
    public final List suggestionsA;
    public final f0_2 suggestionState;

    public SuggestionEffect(boolean isExpanded, List suggestionsA, List suggestionItems, f0_2 suggestionState, J0_2 layout, j2.e_2 onSuggestionSelected, j2.a_2 focusRequester, j2.c_2 onDone, a2.d_2 continuation) {
        super(2, continuation);
        this.isExpanded = isExpanded;
        this.suggestionsA = suggestionsA;
        this.suggestionItems = suggestionItems;
        this.suggestionState = suggestionState;
        this.layout = layout;
        this.onSuggestionSelected = onSuggestionSelected;
        this.focusRequester = focusRequester;
        this.onDone = onDone;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        j2.a_2 focusRequester = this.focusRequester;
        j2.c_2 onDone = this.onDone;
        SuggestionEffect entry = new SuggestionEffect(this.isExpanded, this.suggestionsA, this.suggestionItems, this.suggestionState, this.layout, this.onSuggestionSelected, focusRequester, onDone, continuation);
        return entry;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((SuggestionEffect) f((a2.d_2) obj2, coroutineScope)).r(o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        if (this.isExpanded) {
            String content = (String) this.suggestionState.getValue();

            // Acts only when exactly one suggestion is shown.
            if (!s2.j_2.Z(content) && this.suggestionsA.size() + this.suggestionItems.size() == 1) {
                // An app in suggestionsA takes priority. For example, sizes 1 and 0 open the app,
                // sizes 0 and 1 reach the target branch, and sizes 1 and 1 total 2 and do nothing.
                AppInfo app = (AppInfo) X1.n_2.E0(this.suggestionsA);

                if (app != null) {
                    LauncherScreens.onItemSelected(this.layout, this.onSuggestionSelected, this.focusRequester, app);
                } else {
                    // Reached when E0 yields null for suggestionsA, so the single entry is taken
                    // from suggestionItems through C0.
                    NavTarget target = (NavTarget) X1.n_2.C0(this.suggestionItems);
                    J0_2 layout = this.layout;
                    // The layout, if present, gets a() before onDone receives the target.
                    if (layout != null) {
                        ((l0_2) layout).a();
                    }
                    this.onDone.o(target);
                }
            }
        }
        return o_2.a;
    }
}
