/*
 * Draws one "Refresh availability" button as a list item. The ten constructor values are kept
 * unchanged and passed into a LoadingDetailsAction, which becomes the button's click action. That
 * action is cached in commandsList and rebuilt only when the callbacks, theme, feed or entry
 * checks report a change, so a click starts a details load with the current entry and server.
 */
package app.opds.ui2;

import E.f0_2;

import app.catalog.ui.ComposeHelpersKt;

public final class AvailabilityItem implements j2.f_2 {
    public final z2.d_2 callbacks;
    public final app.opds.ServerStore theme;
    public final app.catalog.OpdsServer feed;
    public final app.catalog.OpdsEntry entry;
    public final f0_2 onOpen;
    public final f0_2 onBack;
    public final f0_2 onShare;
    public final f0_2 onDownload;
    public final f0_2 onRetry;
    public final f0_2 onSearch;

    public AvailabilityItem(f0_2 onOpen, f0_2 onBack, f0_2 onShare,
                            f0_2 onDownload, f0_2 onRetry, f0_2 onSearch,
                            app.opds.ServerStore theme, app.catalog.OpdsEntry entry,
                            app.catalog.OpdsServer feed, z2.d_2 callbacks) {
        this.callbacks = callbacks;
        this.theme = theme;
        this.feed = feed;
        this.entry = entry;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        s.c_2 item = (s.c_2) obj;
        E.p_2 commandsList = (E.p_2) obj2;
        int i = ((Number) obj3).intValue();
        k2.h_2.e(item, "$this$item");
        // Bit 0x10 set with bit 0x01 clear, together with B() returning true, takes the P() path
        // and builds nothing. For example, i = 16 gives 16 & 0x11 = 16 and can skip, while i = 17
        // always draws the button.
        if ((i & 0x11) == 16 && commandsList.B()) {
            commandsList.P();
        }
        else {
            commandsList.U(1723666861);

            z2.d_2 callbacks = this.callbacks;
            // The checks are ORed without short-circuit, so all four run. The feed goes through f
            // rather than h. A true result from any check, or K() returning the E.l_2.a marker,
            // forces a fresh LoadingDetailsAction stored via e0; otherwise the earlier instance is
            // reused.
            boolean invalidated = commandsList.h(callbacks);
            invalidated |= commandsList.h(this.theme);
            invalidated |= commandsList.f(this.feed);
            invalidated |= commandsList.h(this.entry);
            Object result = commandsList.K();
            if (invalidated || result == E.l_2.a) {
                result = new LoadingDetailsAction(this.onOpen, this.onBack, this.onShare, this.onDownload, this.onRetry, this.onSearch, this.theme, this.entry, this.feed, callbacks);
                commandsList.e0(result);
            }
            j2.a_2 onClick = (j2.a_2) result;
            commandsList.p(false);
            ComposeHelpersKt.LabeledButton("Refresh availability", onClick, commandsList, 6);
        }
        return W1.o_2.a;
    }
}
