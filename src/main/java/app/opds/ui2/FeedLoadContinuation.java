/*
 * Opens a server's root feed when a server is set and the navigator holds nothing yet. k builds a
 * fresh copy through f, carrying all thirteen captured values and the given continuation, then
 * runs that copy's r body straight away. r hands server.url and every handler to
 * ComposeHelpersKt.loadFeed. The block does nothing when feed is null or navigator already has
 * entries, so running it again while a page is open leaves that page in place.
 */
package app.opds.ui2;

import E.f0_2;

import app.catalog.ui.ComposeHelpersKt;

public final class FeedLoadContinuation extends c2.i_2 implements j2.e_2 {
    public final app.catalog.OpdsServer feed;
    public final O.u_2 navigator;
    public final f0_2 onOpen;
    public final f0_2 onBack;
    public final app.opds.ServerStore theme;
    public final f0_2 onSearch;
    public final f0_2 onShare;
    public final z2.d_2 callbacks;
    public final f0_2 onDownload;
    public final f0_2 onRetry;
    public final f0_2 onLink;
    public final f0_2 onAction;
    public final f0_2 onSignIn;

    public FeedLoadContinuation(app.catalog.OpdsServer feed, O.u_2 navigator,
            f0_2 onOpen, f0_2 onBack,
            app.opds.ServerStore theme, f0_2 onSearch,
            f0_2 onShare, z2.d_2 callbacks,
            f0_2 onDownload, f0_2 onRetry,
            f0_2 onLink, f0_2 onAction,
            f0_2 onSignIn, a2.d_2 continuation) {
        super(2, continuation);
        this.feed = feed;
        this.navigator = navigator;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.theme = theme;
        this.onSearch = onSearch;
        this.onShare = onShare;
        this.callbacks = callbacks;
        this.onDownload = onDownload;
        this.onRetry = onRetry;
        this.onLink = onLink;
        this.onAction = onAction;
        this.onSignIn = onSignIn;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object receiver) {
        return new FeedLoadContinuation(
                this.feed, this.navigator, this.onOpen, this.onBack, this.theme, this.onSearch,
                this.onShare, this.callbacks, this.onDownload, this.onRetry, this.onLink,
                this.onAction, this.onSignIn, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The body runs on the new copy built by f, not on this instance.
        FeedLoadContinuation continuation = (FeedLoadContinuation) this.f((a2.d_2) obj2, scope);
        Object unit = W1.o_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        app.catalog.OpdsServer server = this.feed;
        // Both conditions are needed: a null feed has no url to load, and any entry in navigator
        // skips the load.
        if (server != null && this.navigator.isEmpty()) {
            String value = server.url;
            // load the server's root feed when nothing is open yet
            ComposeHelpersKt.loadFeed(this.onOpen, this.onBack, this.theme, this.navigator, this.onSearch, this.onShare, this.callbacks, this.onDownload, this.onRetry, this.onLink, this.onAction, this.onSignIn, value, true);
        }
        return W1.o_2.a;
    }
}
