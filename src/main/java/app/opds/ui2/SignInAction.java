package app.opds.ui2;

import E.f0_2;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.launcher.OpdsAccountActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.catalog.ui.ComposeHelpersKt;
import app.home2.AuthWebViewClient;

/**
 * A no-argument action that starts a feed load (kind 0). Its kind 1, the account screen's browser
 * sign-in, is app.home2.AccountScreenAction kind 4.
 */
public final class SignInAction implements j2.a_2 {
    public final int kind;
    public final String url;
    public final Object state;
    public final Object activity;
    public final Object view;
    public final Object callbacks;
    public final Object feed;
    public final Object list;
    public final Object layout;

    public SignInAction(f0_2 view, f0_2 callbacks, f0_2 feed,
                        f0_2 list, f0_2 layout, j2.c_2 state,
                        String url, u2.w_2 activity) {
        this.kind = 0;
        this.url = url;
        // The state is cast when the object is built, so a value of any other type fails here
        // rather than on click.
        this.state = (c2.i_2) state;
        this.activity = activity;
        this.view = view;
        this.callbacks = callbacks;
        this.feed = feed;
        this.list = list;
        this.layout = layout;
    }

    /**
     * Dispatches on kind and always returns the unit value.
     */
    @Override
    public final Object c() {
        W1.o_2 unit = W1.o_2.a;
        switch (this.kind) {
            default: {
                c2.i_2 onOpen = (c2.i_2) this.state;
                u2.w_2 coroutineScope = (u2.w_2) this.activity;
                ComposeHelpersKt.launchFeedLoad((f0_2) this.view, (f0_2) this.callbacks, (f0_2) this.feed, (f0_2) this.list, (f0_2) this.layout, (j2.c_2) onOpen, this.url, coroutineScope);
                return unit;
            }
        }
    }
}
