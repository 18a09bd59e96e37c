package app.home2;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.catalog.OpdsLink;
import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;
import com.garsavia.launcher.OpdsAccountActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AuthWebViewClient extends WebViewClient {
    public final CatalogAuth repository;
    public final CatalogSignInException session;
    public final String accountId;
    public final ArrayList accounts;
    public final OpdsAccountActivity activity;
    public final TextView errorText;
    public final LinearLayout contentLayout;

    public AuthWebViewClient(CatalogAuth catalogAuth, CatalogSignInException catalogSignInException, String str, ArrayList arrayList, OpdsAccountActivity opdsAccountActivity, TextView textView, LinearLayout linearLayout) {
        super();
        this.repository = catalogAuth;
        this.session = catalogSignInException;
        this.accountId = str;
        this.accounts = arrayList;
        this.activity = opdsAccountActivity;
        this.errorText = textView;
        this.contentLayout = linearLayout;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri;
        OpdsAccountActivity opdsAccountActivity = this.activity;
        k2.h_2.e(webView, "view");
        k2.h_2.e(webResourceRequest, "request");
        Uri url = webResourceRequest.getUrl();
        // Both the opds scheme and the authorize host must match; any other URL falls through to
        // the final scheme check.
        if (k2.h_2.a(url.getScheme(), "opds") && k2.h_2.a(url.getHost(), "authorize")) {
            try {
                // The login callback is only accepted from the main frame
                if (!webResourceRequest.isForMainFrame()) {
                    throw new IllegalArgumentException("Invalid login callback");
                }
                CatalogAuth catalogAuth = this.repository;
                CatalogSignInException catalogSignInException = this.session;
                String uri2 = url.toString();
                k2.h_2.d(uri2, "toString(...)");
                String str = this.accountId;
                Object obj = null;
                // Takes the first link in accounts whose rels contain "refresh"; the loop stops at
                // that match, so later refresh links are ignored.
                Iterator it = this.accounts.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((OpdsLink) next).rels.contains("refresh")) {
                        obj = next;
                        break;
                    }
                }
                OpdsLink opdsLink = (OpdsLink) obj;
                // With no refresh link, or one whose href is null, an empty string is passed as
                // the refresh URL.
                if (opdsLink == null || (uri = opdsLink.href) == null) {
                    uri = "";
                }
                catalogAuth.handleLoginCallback(catalogSignInException, uri2, str, uri);
                // -1 is Activity.RESULT_OK, which tells the caller that sign-in completed.
                opdsAccountActivity.setResult(-1);
                opdsAccountActivity.finish();
                // Returning true stops the WebView from loading the callback URL itself.
                return true;
            } catch (Exception e) {
                this.errorText.setText(e.getMessage());
                opdsAccountActivity.setContentView(this.contentLayout);
                WebView webView2 = opdsAccountActivity.webView;
                if (webView2 != null) {
                    webView2.destroy();
                }
                // Clearing the field after destroy stops later code from reaching the destroyed
                // WebView through the activity.
                opdsAccountActivity.webView = null;
            }
            // Even after a failure, the callback URL is handled here and not loaded.
            return true;
        }
        // Block any navigation that is not https
        return true ^ k2.h_2.a(url.getScheme(), "https");
    }
}
