/*
 * Handles activation of a catalog entry according to its type. Navigation entries go through
 * ComposeHelpersKt.handleLinkClick with a link taken from the entry, along with the detail, list,
 * selection, paging and error holders. Any other entry is first stored in the pageError holder.
 * When it also has a self link, its details are fetched through launchFeedLoad with a
 * BookLoadCoroutine.
 */
package app.opds.ui2;

import app.catalog.OpdsEntry;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;
import app.catalog.EntryType;
import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import O.u_2;
import W1.o_2;
import j2.a_2;
import z2.d_2;
import android.content.Context;

public final class PageDetailLoader implements a_2 {
    public final OpdsEntry loader;
    public final Context context;
    public final f0_2 detailState;
    public final f0_2 listState;
    public final f0_2 selection;
    public final ServerStore navigator;
    public final u_2 pager;
    public final f0_2 pageItems;
    public final f0_2 pageError;
    public final d_2 controller;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    /**
     * Despite its name this is the OpdsServer the detail load runs against; it is passed only to
     * BookLoadCoroutine.
     */
    public final OpdsServer request;

    public PageDetailLoader(OpdsEntry opdsEntry, Context context2, f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, ServerStore serverStore, u_2 pager2, f0_2 mutableValue4, f0_2 mutableValue5, d_2 controller2, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, f0_2 mutableValue9, OpdsServer opdsServer) {
        this.loader = opdsEntry;
        this.context = context2;
        this.detailState = mutableValue;
        this.listState = mutableValue2;
        this.selection = mutableValue3;
        this.navigator = serverStore;
        this.pager = pager2;
        this.pageItems = mutableValue4;
        this.pageError = mutableValue5;
        this.controller = controller2;
        this.hasNext = mutableValue6;
        this.hasPrevious = mutableValue7;
        this.currentPage = mutableValue8;
        this.totalPages = mutableValue9;
        this.request = opdsServer;
    }

    @Override
    public final Object c() {
        OpdsEntry opdsEntry = this.loader;
        EntryType entryType = opdsEntry.type;
        EntryType entryType2 = EntryType.NAVIGATION;
        d_2 controller2 = this.controller;
        f0_2 mutableValue = this.detailState;
        f0_2 mutableValue2 = this.totalPages;
        f0_2 mutableValue3 = this.currentPage;
        f0_2 mutableValue4 = this.pageError;
        if (entryType == entryType2) {
            // Navigation entries open their first link, or one built from the entry's href
            OpdsLink opdsLink = (OpdsLink) X1.n_2.E0(opdsEntry.links);
            // When E0 yields null, a link is built from opdsEntry.href, so a navigation entry
            // still opens something even without a usable links entry.
            if (opdsLink == null) {
                String str = opdsEntry.href;
                opdsLink = new OpdsLink(str, null, null, null, 30);
            }
            OpdsLink opdsLink2 = opdsLink;
            ComposeHelpersKt.handleLinkClick(mutableValue, this.listState, this.selection, this.pageItems, mutableValue4, this.hasNext, this.hasPrevious, mutableValue3, mutableValue2, this.pager, this.context, this.navigator, opdsLink2, controller2);
        } else {
            // The entry is stored before any load starts, so the holder already has it even when
            // selfHref is null and no fetch follows.
            mutableValue4.setValue(opdsEntry);
            if (opdsEntry.selfHref != null) {
                // launchFeedLoad takes its holders by position, and here they are hasNext,
                // hasPrevious, detailState, currentPage and totalPages. BookLoadCoroutine receives
                // pageError, the same holder just set to the entry.
                ComposeHelpersKt.launchFeedLoad(this.hasNext, this.hasPrevious, mutableValue, mutableValue3, mutableValue2, new BookLoadCoroutine(this.navigator, this.request, opdsEntry, mutableValue4, null, 1), "Loading details…", controller2);
            }
        }
        return o_2.a;
    }
}
