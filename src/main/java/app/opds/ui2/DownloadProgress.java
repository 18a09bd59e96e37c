/*
 * Starts a download-style feed load for one catalog entry when invoked, but only once a server
 * value is present in the progress holder. c() reads that holder. When it is non-null, c() hands
 * the pager, page counters, error and load-state holders to ComposeHelpersKt.launchFeedLoad,
 * together with a new SpanRange task built from the same fields and a status text that names the
 * entry.
 */
package app.opds.ui2;

import app.catalog.OpdsEntry;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import z2.d_2;
import j2.a_2;
import W1.o_2;
import android.content.Context;

public final class DownloadProgress implements a_2 {
    public final OpdsEntry loader;
    public final OpdsLink request;
    /**
     * Holds the current OpdsServer despite its name; c() casts its value and treats null as no
     * server yet.
     */
    public final f0_2 progress;
    public final ServerStore navigator;
    public final f0_2 loadState;
    public final f0_2 pageItems;
    public final Context context;
    public final a_2 retryAction;
    public final f0_2 pageError;
    public final d_2 controller;
    public final f0_2 pager;
    public final f0_2 currentPage;
    public final f0_2 totalPages;

    public DownloadProgress(OpdsEntry opdsEntry, OpdsLink opdsLink, f0_2 mutableValue, ServerStore serverStore, f0_2 mutableValue2, f0_2 mutableValue3, Context context2, a_2 function0, f0_2 mutableValue4, d_2 controller2, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7) {
        this.loader = opdsEntry;
        this.request = opdsLink;
        this.progress = mutableValue;
        this.navigator = serverStore;
        this.loadState = mutableValue2;
        this.pageItems = mutableValue3;
        this.context = context2;
        this.retryAction = function0;
        this.pageError = mutableValue4;
        this.controller = controller2;
        this.pager = mutableValue5;
        this.currentPage = mutableValue6;
        this.totalPages = mutableValue7;
    }

    @Override
    public final Object c() {
        OpdsServer opdsServer = (OpdsServer) this.progress.getValue();
        // Nothing to download until a server is available
        if (opdsServer != null) {
            OpdsEntry opdsEntry = this.loader;
            // The status text comes from the entry title, so an entry titled "Dune" shows
            // "Downloading Dune…". A new SpanRange is built on every call that gets past the null
            // check.
            ComposeHelpersKt.launchFeedLoad(this.pager, this.currentPage, this.pageError, this.totalPages, this.loadState, new SpanRange(this.navigator, opdsServer, opdsEntry, this.request, this.loadState, this.pageItems, this.context, this.retryAction, this.pageError, null), "Downloading " + opdsEntry.title + "…", this.controller);
        }
        return o_2.a;
    }
}
