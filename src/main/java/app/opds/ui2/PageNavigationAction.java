/*
 * Click handler shared by the four page buttons. When invoked, it hands every paging holder, the
 * navigator, the pager, the controller and the label to ComposeHelpersKt.loadFeed. The variant
 * only selects a switch branch, and each branch makes the same loadFeed call with the same
 * arguments and a final false. So a First and a Last action built from the same fields make
 * identical calls, and any difference between buttons has to come from the state in the holders
 * they share.
 */
package app.opds.ui2;

import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import O.u_2;
import W1.o_2;
import j2.a_2;
import z2.d_2;

public final class PageNavigationAction implements a_2 {
    // Selects which page button created this action
    public final int variant;
    /**
     * Passed through unchanged as the next-to-last loadFeed argument; PageNavigationButtons also
     * keys its remembered action on it.
     */
    public final String label;
    public final f0_2 pageNumber;
    public final f0_2 pageCount;
    public final ServerStore navigator;
    public final u_2 pager;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    public final d_2 controller;
    public final f0_2 loadState;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 pageItems;
    public final f0_2 pageError;

    /**
     * Parameter order differs from field order: the eight holders come first, then the pager, the
     * label, the navigator and the controller last.
     */
    public PageNavigationAction(int i, f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, f0_2 mutableValue4, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, f0_2 mutableValue9, u_2 pager, String str, ServerStore serverStore, d_2 controller2) {
        this.variant = i;
        this.pageNumber = mutableValue;
        this.pageCount = mutableValue2;
        this.navigator = serverStore;
        this.pager = pager;
        this.currentPage = mutableValue3;
        this.totalPages = mutableValue4;
        this.controller = controller2;
        this.loadState = mutableValue5;
        this.hasNext = mutableValue6;
        this.hasPrevious = mutableValue7;
        this.pageItems = mutableValue8;
        this.pageError = mutableValue9;
        this.label = str;
    }

    @Override
    public final Object c() {
        int i = this.variant;
        String str = this.label;
        f0_2 mutableValue = this.pageItems;
        f0_2 mutableValue2 = this.hasPrevious;
        f0_2 mutableValue3 = this.totalPages;
        f0_2 mutableValue4 = this.currentPage;
        u_2 pager2 = this.pager;
        ServerStore serverStore = this.navigator;
        f0_2 mutableValue5 = this.pageCount;
        d_2 controller2 = this.controller;
        f0_2 mutableValue6 = this.pageError;
        f0_2 mutableValue7 = this.pageNumber;
        f0_2 mutableValue8 = this.hasNext;
        f0_2 mutableValue9 = this.loadState;
        switch (i) {
            case 0:
                // Arguments are positional: pageNumber, pageCount, navigator, pager, currentPage,
                // totalPages, controller, loadState, hasNext, hasPrevious, pageItems, pageError
                // and label, in that order. Reordering a field here changes which holder loadFeed
                // treats as which.
                ComposeHelpersKt.loadFeed(mutableValue7, mutableValue5, serverStore, pager2, mutableValue4, mutableValue3, controller2, mutableValue9, mutableValue8, mutableValue2, mutableValue, mutableValue6, str, false);
                return o_2.a;
            case 1:
                ComposeHelpersKt.loadFeed(mutableValue7, mutableValue5, serverStore, pager2, mutableValue4, mutableValue3, controller2, mutableValue9, mutableValue8, mutableValue2, mutableValue, mutableValue6, str, false);
                return o_2.a;
            case 2:
                ComposeHelpersKt.loadFeed(mutableValue7, mutableValue5, serverStore, pager2, mutableValue4, mutableValue3, controller2, mutableValue9, mutableValue8, mutableValue2, mutableValue, mutableValue6, str, false);
                return o_2.a;
            default:
                ComposeHelpersKt.loadFeed(mutableValue7, mutableValue5, serverStore, pager2, mutableValue4, mutableValue3, controller2, mutableValue9, mutableValue8, mutableValue2, mutableValue, mutableValue6, str, false);
                return o_2.a;
        }
    }
}
