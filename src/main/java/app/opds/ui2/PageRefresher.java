/*
 * Reloads a given OpdsLink when invoked by passing it to ComposeHelpersKt.handleLinkClick. The
 * call also carries the load, list, error, paging, selection and detail holders, the pager, the
 * context and the navigator. The class keeps no state of its own beyond these references, so
 * repeated calls repeat the same request.
 */
package app.opds.ui2;

import app.catalog.OpdsLink;
import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import O.u_2;
import z2.d_2;
import j2.a_2;
import W1.o_2;
import android.content.Context;

public final class PageRefresher implements a_2 {
    public final OpdsLink request;
    public final Context context;
    public final f0_2 loadState;
    public final f0_2 pageItems;
    public final f0_2 pageError;
    public final ServerStore navigator;
    public final u_2 pager;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    public final d_2 controller;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 selection;
    public final f0_2 detailState;

    /**
     * Constructor parameters follow the exact order in which handleLinkClick receives them in c(),
     * with the link and controller last. Keep both orders in step when adding a holder.
     */
    public PageRefresher(f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, f0_2 mutableValue4, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, f0_2 mutableValue9, u_2 pager2, Context context2, ServerStore serverStore, OpdsLink opdsLink, d_2 controller2) {
        this.request = opdsLink;
        this.context = context2;
        this.loadState = mutableValue;
        this.pageItems = mutableValue2;
        this.pageError = mutableValue3;
        this.navigator = serverStore;
        this.pager = pager2;
        this.currentPage = mutableValue4;
        this.totalPages = mutableValue5;
        this.controller = controller2;
        this.hasNext = mutableValue6;
        this.hasPrevious = mutableValue7;
        this.selection = mutableValue8;
        this.detailState = mutableValue9;
    }

    @Override
    public final Object c() {
        f0_2 mutableValue = this.loadState;
        f0_2 mutableValue2 = this.selection;
        f0_2 mutableValue3 = this.pageItems;
        f0_2 mutableValue4 = this.totalPages;
        f0_2 mutableValue5 = this.pageError;
        OpdsLink linkToRefresh = this.request;
        // PageDetailLoader calls the same helper with holders in other positions, with detailState
        // first and then listState. It is the position, not the field name, that decides how
        // handleLinkClick uses each holder.
        ComposeHelpersKt.handleLinkClick(mutableValue, mutableValue3, mutableValue5, this.currentPage, mutableValue4, this.hasNext, this.hasPrevious, mutableValue2, this.detailState, this.pager, this.context, this.navigator, linkToRefresh, this.controller);
        return o_2.a;
    }
}
