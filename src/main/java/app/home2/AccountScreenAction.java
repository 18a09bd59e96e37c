package app.home2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.async.Coroutines;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;
import app.internal.Account;
import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;
import app.opds.SyncClient;

import com.garsavia.launcher.OpdsAccountActivity;
import com.garsavia.launcher.SyncAccountActivity;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of the two account screens, moved out of the merged lambdas that also serve the
 * reader and home screens (LaunchAction kinds 8 and 9, ActionCallback kinds 13 and 14,
 * SignInAction kind 1). Kind 0 opens a catalog's register/help link, 1 loads the reading stats,
 * 2 edits the sync server, 3 disconnects the sync account, 4 opens the catalog's browser sign-in.
 */
public final class AccountScreenAction implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object[] more;

    public AccountScreenAction(Object first, Object second, Object third, int kind, Object... more) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.more = more;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                OpdsLink link = (OpdsLink) first;
                Context context = (OpdsAccountActivity) second;
                try {
                    // Only https links are opened. Other schemes throw, and that message, or any
                    // start failure's message, is shown in the TextView.
                    boolean supported = "https".equals(Uri.parse(link.href).getScheme());
                    if (!supported) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(link.href)));
                } catch (Exception ex) {
                    String message = ex.getMessage();
                    ((TextView) third).setText(message);
                }
                return unit;
            }
            case 1: {
                TextView status = (TextView) first;
                // The placeholder text is set before the loader starts, so it shows until the
                // coroutine replaces it.
                status.setText("Loading stats…");
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope((SyncAccountActivity) second), null, 0,
                        new StatsLoader(status, (SyncClient) third, null), 3);
                return unit;
            }
            case 2: {
                SyncAccountActivity syncAccountActivity = (SyncAccountActivity) first;
                EditText editText = new EditText(syncAccountActivity);
                editText.setSingleLine(true);
                Account serverRef = (Account) second;
                editText.setText((CharSequence) serverRef.value);
                // 17 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_URI (16).
                editText.setInputType(17);
                // Cancel has a null listener, so it only dismisses the dialog. The field
                // starts with the current server.
                new AlertDialog.Builder(syncAccountActivity).setTitle("Sync server").setView(editText).setPositiveButton("Save", new UsernameClickListener(serverRef, editText)).setNegativeButton("Cancel", null).show();
                return unit;
            }
            case 3: {
                SyncAccountActivity syncAccountActivity = (SyncAccountActivity) first;
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(syncAccountActivity), null, 0, new ActivityRecreator(syncAccountActivity, (SyncClient) second, null), 3);
                return unit;
            }
            default: {
                String url = (String) first;
                OpdsServer server = (OpdsServer) second;
                OpdsAccountActivity activity = (OpdsAccountActivity) third;
                TextView errorText = (TextView) more[0];
                CatalogAuth authConfig = (CatalogAuth) more[1];
                CatalogSignInException accountState = (CatalogSignInException) more[2];
                ArrayList listAdapter = (ArrayList) more[3];
                LinearLayout serverList = (LinearLayout) more[4];
                try {
                    // Both the sign-in URL and the server's own URL must use the https scheme.
                    // Otherwise the exception below is shown in errorText and no web view is
                    // created.
                    if (!"https".equals(Uri.parse(url).getScheme())
                            || !"https".equals(Uri.parse(server.url).getScheme())) {
                        throw new IllegalArgumentException("Sign-in requires HTTPS");
                    }
                    // random state token checked by the web view client on redirect
                    String stateToken = UUID.randomUUID().toString();
                    String authUrl = app.opds.OpdsCatalogParser.addAuthParams(url, stateToken);
                    // The web view replaces the activity's content and is kept on
                    // activity.webView. The client is installed before loadUrl, so the first
                    // redirect already goes through the state-token check.
                    WebView webView = new WebView(activity);
                    activity.webView = webView;
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    // JavaScript and DOM storage are turned on, while file and content URL access
                    // are turned off.
                    settings.setAllowFileAccess(false);
                    settings.setAllowContentAccess(false);
                    webView.setWebViewClient(new AuthWebViewClient(authConfig, accountState, stateToken, listAdapter, activity, errorText, serverList));
                    activity.setContentView(webView);
                    webView.loadUrl(authUrl);
                } catch (Exception e) {
                    // Any failure here, including the HTTPS check, only ends up as text in
                    // errorText. A null message leaves the text blank.
                    errorText.setText(e.getMessage());
                }
                return unit;
            }
        }
    }
}
