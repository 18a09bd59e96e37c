/*
 * Renders the Search button as a list item and remembers its click action. That action is a
 * SearchEffect built from the query, the server, the search options and every list and paging
 * holder. The effect is kept in the composer's remembered slot and rebuilt only when controller,
 * navigator, server or query change, or when the slot holds l_2.a.
 */
package app.opds.ui2;

import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import E.l_2;
import E.p_2;
import O.u_2;
import O.x_2;
import z2.d_2;
import j2.a_2;
import j2.f_2;
import k2.h_2;
import s.c_2;
import W1.o_2;

public final class SearchButton implements f_2 {
    public final d_2 controller;
    public final ServerStore navigator;
    public final OpdsServer request;
    /**
     * Captured as a plain String, so an action sees the query only as it was when the action was
     * built; that is why it is part of the rebuild key.
     */
    public final String query;
    public final u_2 pager;
    /**
     * Passed to SearchEffect but not compared, so a different options object on its own does not
     * rebuild the action.
     */
    public final x_2 searchOptions;
    public final f0_2 loadState;
    public final f0_2 pageItems;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 pageError;
    public final f0_2 selection;

    public SearchButton(f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, f0_2 mutableValue4, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, u_2 pager2, x_2 searchOptions2, String str, ServerStore serverStore, OpdsServer opdsServer, d_2 controller2) {
        this.controller = controller2;
        this.navigator = serverStore;
        this.request = opdsServer;
        this.query = str;
        this.pager = pager2;
        this.searchOptions = searchOptions2;
        this.loadState = mutableValue;
        this.pageItems = mutableValue2;
        this.currentPage = mutableValue3;
        this.totalPages = mutableValue4;
        this.hasNext = mutableValue5;
        this.hasPrevious = mutableValue6;
        this.pageError = mutableValue7;
        this.selection = mutableValue8;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        c_2 item = (c_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        h_2.e(item, "$this$item");
        // Skip when nothing changed since the last composition
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            composer.U(330815212);
            boolean changed = composer.h(this.controller) | composer.h(this.navigator) | composer.f(this.request);
            String str = this.query;
            // The query is added to the key last. Without it, a stored action would keep searching
            // the text from its first build after the query changes.
            boolean changed2 = changed | composer.f(str);
            Object rememberedValue = composer.K();
            if (changed2 || rememberedValue == l_2.a) {
                // Arguments follow this class's constructor order exactly: the eight holders, then
                // pager and options, then query, navigator, server and controller.
                SearchEffect metadataFetchTask = new SearchEffect(this.loadState, this.pageItems, this.currentPage, this.totalPages, this.hasNext, this.hasPrevious, this.pageError, this.selection, this.pager, this.searchOptions, str, this.navigator, this.request, this.controller);
                composer.e0(metadataFetchTask);
                rememberedValue = metadataFetchTask;
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.p(false);
            ComposeHelpersKt.LabeledButton("Search", function0, composer, 6);
        }
        return o_2.a;
    }
}
