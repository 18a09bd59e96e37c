/*
 * Click action with two uses, picked by which constructor built it. Kind 0 passes five handler
 * holders, a state block, a url and a scope on to ComposeHelpersKt.launchFeedLoad. Kind 1 starts a
 * web sign-in inside OpdsAccountActivity: it requires https for both the sign-in url and the
 * server url, then makes a random state token and builds the auth url through
 * OpdsCatalogParser.addAuthParams. It then replaces the activity's content with a WebView whose
 * AuthWebViewClient receives the token and the account objects. The fields are typed Object so
 * both kinds fit one shape, and kind decides how c() casts them back.
 */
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
                        String url, z2.d_2 activity) {
        this.kind = 0;
        this.url = url;
        // The j2.c_2 argument is cast to c2.i_2 when it is stored, so kind 0 needs a value of that
        // class or construction throws.
        this.state = (c2.i_2) state;
        this.activity = activity;
        this.view = view;
        this.callbacks = callbacks;
        this.feed = feed;
        this.list = list;
        this.layout = layout;
    }

    public SignInAction(String url, app.catalog.OpdsServer server, OpdsAccountActivity activity,
                        TextView errorText, app.opds.CatalogAuth authConfig,
                        app.opds.CatalogSignInException accountState, ArrayList listAdapter,
                        LinearLayout serverList) {
        this.kind = 1;
        this.url = url;
        this.state = server;
        this.activity = activity;
        this.view = errorText;
        this.callbacks = authConfig;
        this.feed = accountState;
        this.list = listAdapter;
        this.layout = serverList;
    }

    @Override
    public final Object c() {
        Object unit = W1.o_2.a;
        switch (this.kind) {
            case 0: {
                c2.i_2 onOpen = (c2.i_2) this.state;
                z2.d_2 coroutineScope = (z2.d_2) this.activity;
                // The five holders go out in constructor order (view, callbacks, feed, list,
                // layout), followed by the state block, url and the scope.
                ComposeHelpersKt.launchFeedLoad((f0_2) this.view, (f0_2) this.callbacks, (f0_2) this.feed, (f0_2) this.list, (f0_2) this.layout, (j2.c_2) onOpen, this.url, coroutineScope);
                return unit;
            }
            default: {
                String url = this.url;
                app.catalog.OpdsServer server = (app.catalog.OpdsServer) this.state;
                OpdsAccountActivity activity = (OpdsAccountActivity) this.activity;
                TextView errorText = (TextView) this.view;
                app.opds.CatalogAuth authConfig = (app.opds.CatalogAuth) this.callbacks;
                app.opds.CatalogSignInException accountState = (app.opds.CatalogSignInException) this.feed;
                ArrayList listAdapter = (ArrayList) this.list;
                LinearLayout serverList = (LinearLayout) this.layout;
                int stability = OpdsAccountActivity.DEFAULT_INDEX;

                try {
                    // When either the sign-in url or the server url fails the "https" scheme
                    // check, the exception below is caught further down and shown in errorText, so
                    // no web view is opened.
                    if (!k2.h_2.a(Uri.parse(url).getScheme(), "https")
                            || !k2.h_2.a(Uri.parse(server.url).getScheme(), "https")) {
                        throw new IllegalArgumentException("Sign-in requires HTTPS");
                    }
                    // random state token checked by the web view client on redirect
                    String stateToken = UUID.randomUUID().toString();
                    k2.h_2.d(stateToken, "toString(...)");
                    List sensitiveKeys = app.opds.CatalogAuth.SHARED_LIST;
                    String authUrl = app.opds.OpdsCatalogParser.addAuthParams(url, stateToken);
                    // The WebView is stored on activity.webView before it is shown, so the
                    // activity keeps a reference to the view it is displaying.
                    WebView webView = new WebView(activity);
                    activity.webView = webView;
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    // File and content access are turned off, while JavaScript and DOM storage
                    // stay on for the sign-in page.
                    settings.setAllowFileAccess(false);
                    settings.setAllowContentAccess(false);
                    // The client is set before loadUrl, so the first page load already goes
                    // through AuthWebViewClient with the token.
                    webView.setWebViewClient(new AuthWebViewClient(authConfig, accountState, stateToken, listAdapter, activity, errorText, serverList));
                    activity.setContentView(webView);
                    webView.loadUrl(authUrl);
                } catch (Exception e) {
                    // Any exception only writes its message to errorText. If it is thrown before
                    // setContentView, the activity's earlier content stays in place.
                    errorText.setText(e.getMessage());
                }
                return unit;
            }
        }
    }
}
