/*
 * Click action that starts loading one catalog entry's details. c() hands five of the handler
 * holders, a new BookLoadCoroutine, the text "Loading details…" and callbacks to
 * ComposeHelpersKt.launchFeedLoad.
 */
package app.opds.ui2;

import E.f0_2;

import app.catalog.ui.ComposeHelpersKt;

public final class LoadingDetailsAction implements j2.a_2 {
    public final app.opds.ServerStore theme;
    public final app.catalog.OpdsServer feed;
    public final app.catalog.OpdsEntry entry;
    public final f0_2 onOpen;
    public final z2.d_2 callbacks;
    public final f0_2 onBack;
    public final f0_2 onShare;
    public final f0_2 onDownload;
    public final f0_2 onRetry;
    public final f0_2 onSearch;

    public LoadingDetailsAction(f0_2 onOpen, f0_2 onBack, f0_2 onShare,
                                f0_2 onDownload, f0_2 onRetry, f0_2 onSearch,
                                app.opds.ServerStore theme, app.catalog.OpdsEntry entry,
                                app.catalog.OpdsServer feed, z2.d_2 callbacks) {
        this.theme = theme;
        this.feed = feed;
        this.entry = entry;
        this.onOpen = onOpen;
        this.callbacks = callbacks;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
    }

    @Override
    public final Object c() {
        // Each click builds its own BookLoadCoroutine from theme, feed, entry and onOpen, with a
        // null continuation and 0. onOpen reaches only the coroutine, not launchFeedLoad.
        ComposeHelpersKt.launchFeedLoad(this.onBack, this.onShare, this.onDownload, this.onRetry, this.onSearch, new BookLoadCoroutine(this.theme, this.feed, this.entry, this.onOpen, (a2.d_2) null, 0), "Loading details\u2026", this.callbacks);
        return W1.o_2.a;
    }
}
