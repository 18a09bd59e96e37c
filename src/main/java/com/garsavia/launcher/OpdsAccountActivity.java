/*
 * Builds a catalog sign-in screen in code from intent extras. Those extras are the server
 * identity, a JSON authentication document, a resource and the document URL, wrapped in OpdsServer
 * and CatalogSignInException. From the document's authentication options it picks an implicit
 * OAuth option and a password option: OAuth password if present, else basic, else the implicit
 * one. It then adds login and password fields with a Sign in button, a browser sign-in button,
 * register or help buttons, and always a trailing Cancel. All buttons go through addSignInButton,
 * which shares a counter and a current-row holder across calls to lay out two buttons per row.
 */
package com.garsavia.launcher;

import app.home2.AccountScreenAction;

import app.opds.ui2.OpdsAccountActions;
import app.opds.ui2.SignInAction;

import X1.v_2;

import app.home2.ClickAction;
import app.home2.FinishActivityAction;
import app.home2.InsetsListener;

import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;
import app.opds.OpdsCatalogParser;

import app.catalog.OpdsLink;
import app.catalog.OpdsServer;

import app.reader.SelectorLambda;

import app.ui2.NativeScreenHeader;
import app.ui.ViewInsets;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l_2;
import b.m_2;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k2.h_2;
import k2.q_2;
import k2.s_2;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import s2.j_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OpdsAccountActivity extends l_2 {

    public static final int DEFAULT_INDEX;
    public WebView webView;

    /**
     * index counts buttons placed so far, and account holds the current row. The list passed as
     * views receives each new row, not the buttons themselves.
     */
    public static final Button addSignInButton(OpdsAccountActivity activity, q_2 index,
                                               s_2 account, LinearLayout root, ArrayList views, String titleText, Function0 action) {

        LinearLayout linearLayout;
        Button button = new Button(activity);
        // Starts a new row for every second button.
        if (index.d++ % 2 == 0) {
            linearLayout = new LinearLayout(activity);
            root.addView(linearLayout);
            views.add(linearLayout);
            account.d = linearLayout;
        }

        button.setText(titleText);
        button.setTextSize(13.0F);
        button.setAllCaps(false);
        button.setMaxLines(2);

        button.setOnClickListener(new ClickAction(0, action));
        Object current = account.d;
        h_2.b(current);
        linearLayout = (LinearLayout) current;
        // Width 0 with weight 1 splits each row evenly between its buttons. Height is 48 dp
        // converted to pixels, so density 2.0 gives 96 px.
        linearLayout.addView(button, new LinearLayout.LayoutParams(0, (int) (48
                * activity.getResources().getDisplayMetrics().density), 1.0F));
        return button;
    }


    public static final EditText addEditText(OpdsAccountActivity activity, LinearLayout root, String hint, boolean isPassword) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setContentDescription(hint);
        editText.setSingleLine(true);
        // With saving disabled, typed text, passwords included, is not restored from saved view
        // state.
        editText.setSaveEnabled(false);
        // Password input ORs the password variation onto the text class, so characters are masked.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (isPassword ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        root.addView(editText);
        return editText;
    }


    /**
     * Each text view is recorded in views, and that list later goes to the insets listener.
     */
    public static final TextView addTextView(OpdsAccountActivity activity, LinearLayout root, ArrayList views, String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(15.0F);
        textView.setMaxLines(2);
        textView.setPadding(0, 4, 0, 4);
        root.addView(textView);
        views.add(textView);
        return textView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in a try. Any throwable, including a JSONException from a malformed
        // document, leaves through rethrow unchanged.
        try {
            super.onCreate(savedInstanceState);
            m_2.a(this);

            // id, server, document, resource and documentUrl go through h_2.b. Name, username and
            // password default to empty strings when absent.
            String id = this.getIntent().getStringExtra("id");
            h_2.b(id);
            String name = this.getIntent().getStringExtra("name");

            if (name == null) {
                name = "";
            }

            String server = this.getIntent().getStringExtra("server");
            h_2.b(server);

            String username = this.getIntent().getStringExtra("username");

            if (username == null) {
                username = "";
            }

            String password = this.getIntent().getStringExtra("password");

            if (password == null) {
                password = "";
            }

            OpdsServer accountServer = new OpdsServer(id, name, server, username, password);
            String documentJson = this.getIntent().getStringExtra("document");
            h_2.b(documentJson);
            JSONObject document = new JSONObject(documentJson);
            String resource = this.getIntent().getStringExtra("resource");
            h_2.b(resource);
            String documentUrl = this.getIntent().getStringExtra("documentUrl");
            h_2.b(documentUrl);
            CatalogSignInException signInException = new CatalogSignInException(accountServer, resource, documentUrl, document);


            Context applicationContext = this.getApplicationContext();
            h_2.d(applicationContext, "getApplicationContext(...)");
            CatalogAuth auth = new CatalogAuth(applicationContext);


            LinearLayout content = new LinearLayout(this);
            // Orientation 1 is vertical. Padding is 24 raw pixels, not dp.
            content.setOrientation(1);
            content.setPadding(24, 24, 24, 24);


            LinearLayout root = new LinearLayout(this);
            root.setOrientation(1);
            root.addView(NativeScreenHeader.createTopBar(this,
                    "Catalog Sign-In", new FinishActivityAction(this, 0),
                    true, new SelectorLambda(9)));
            // -1 is match-parent width. Height 0 with weight 1 lets the content take all space
            // below the top bar.
            root.addView(content, new LinearLayout
                    .LayoutParams(-1, 0, 1.0F));
            ArrayList views = new ArrayList<>();
            ArrayList signInButtons = new ArrayList<>();
            s_2 sectionHolder = new s_2();
            q_2 buttonCount = new q_2();
            String title = document.optString("title");

            // The document title is used unless j_2.Z flags it, in which case the intent's name is
            // shown instead.
            addTextView(this, content, views, !j_2.Z(title) ? title : name);
            String message = signInException.getMessage();
            addTextView(this, content, views, message == null ? "" : message);
            String host = Uri.parse(server).getHost();
            addTextView(this, content, views, host == null ? "" : host);
            // The status line stays in the layout but is taken out of views, so the insets
            // listener never receives it.
            TextView statusView = addTextView(this, content, views, "");
            views.remove(statusView);

            // A missing authentication array gives the v_2.d fallback. Entries that are not JSON
            // objects come back null from optJSONObject and are dropped.
            JSONArray auths = document.optJSONArray("authentication");
            Iterable options;
            if (auths == null) {
                options = v_2.d;
            } else {
                IntRange range = l0.a_2.B(0, auths.length());
                ArrayList objects = new ArrayList<>();
                Iterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    JSONObject option = auths.optJSONObject(((IntIterator) rangeIterator).nextInt());
                    if (option != null) {
                        objects.add(option);
                    }
                }
                options = objects;
            }

            // Takes the first option whose type is implicit OAuth, or null if there is none.
            Iterator iterator = options.iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!h_2.a(((JSONObject) element).optString("type"), "http://opds-spec.org/auth/oauth/implicit"));
            JSONObject implicitOption = (JSONObject) element;

            iterator = options.iterator();
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!h_2.a(((JSONObject) element).optString("type"), "http://opds-spec.org/auth/oauth/password"));
            JSONObject passwordOption = (JSONObject) element;

            // Basic is tried only when OAuth password is absent. If both are absent, the implicit
            // option also fills the password role, and then fields, Sign in and browser buttons
            // can all appear for the same option.
            if (passwordOption == null) {
                iterator = options.iterator();
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                } while (!h_2.a(((JSONObject) element).optString("type"), "http://opds-spec.org/auth/basic"));
                passwordOption = (JSONObject) element;
                if (passwordOption == null) {
                    passwordOption = implicitOption;
                }
            }

            // Every link list below is resolved against the document URL carried in the exception.
            String documentBase = signInException.documentUrl;
            if (passwordOption != null) {
                // Takes the first link whose rels include authenticate. Without one, no host line
                // is shown, but the fields still appear.
                Iterator linkIterator = OpdsCatalogParser.parseLinks(passwordOption.optJSONArray("links"), documentBase).iterator();
                do {
                    if (!linkIterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = linkIterator.next();
                } while (!((OpdsLink) element).rels.contains("authenticate"));

                OpdsLink authLink = (OpdsLink) element;
                String href;
                if (authLink != null) {
                    href = authLink.href;
                } else {
                    href = null;
                }

                if (href != null) {
                    addTextView(this, content, views, "Sign in through " + Uri.parse(href).getHost());
                }

                // Labels are optional. Each default stays unless labels supplies a value that
                // j_2.Z does not flag.
                JSONObject labels = passwordOption.optJSONObject("labels");
                String loginLabel = "Login";
                if (labels != null) {
                    String label = labels.optString("login");
                    if (label != null && !j_2.Z(label)) {
                        loginLabel = label;
                    }
                }

                EditText loginField = addEditText(this, content, loginLabel, false);
                String passwordLabel = "Password";
                if (labels != null) {
                    String label = labels.optString("password");
                    if (label != null && !j_2.Z(label)) {
                        passwordLabel = label;
                    }
                }

                EditText passwordField = addEditText(this, content, passwordLabel, true);
                // The holder is created before the button and filled once addSignInButton returns.
                // The action therefore gets the holder first and can reach the button later.
                s_2 buttonHolder = new s_2();
                buttonHolder.d = addSignInButton(this, buttonCount, sectionHolder, content, signInButtons, "Sign in",
                        new OpdsAccountActions(loginField, passwordField, buttonHolder, statusView, this, auth, signInException));
            }

            // A browser button is added only when the implicit option has an authenticate link.
            // Without one, nothing is shown for that option.
            if (implicitOption != null) {
                List implicitLinks = OpdsCatalogParser.parseLinks(implicitOption.optJSONArray("links"), documentBase);
                Iterator implicitIterator = implicitLinks.iterator();
                do {
                    if (!implicitIterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = implicitIterator.next();
                } while (!((OpdsLink) element).rels.contains("authenticate"));

                OpdsLink localLink = (OpdsLink) element;
                String implicitHref;
                if (localLink != null) {
                    implicitHref = localLink.href;
                } else {
                    implicitHref = null;
                }

                if (implicitHref != null) {
                    addSignInButton(this, buttonCount, sectionHolder, content, signInButtons,
                            "Browser sign-in \u00b7 " + Uri.parse(implicitHref).getHost(),
                            new SignInAction(implicitHref, accountServer, this, statusView, auth, signInException,
                                    (ArrayList) implicitLinks, root));
                }
            }

            // Only top-level document links whose rels include register or help become buttons.
            List links = OpdsCatalogParser.parseLinks(document.optJSONArray("links"), documentBase);
            ArrayList supportLinks = new ArrayList<>();
            for (Object linkElement : links) {
                OpdsLink it = (OpdsLink) linkElement;
                if (!it.rels.contains("register") && !it.rels.contains("help")) {
                    continue;
                }
                supportLinks.add(linkElement);
            }

            for (OpdsLink link : (ArrayList<OpdsLink>) supportLinks) {
                // An empty title falls back by rel, and register is checked first. A link with
                // rels help and register and no usable title becomes Sign up.
                String registerText = link.title;
                if (j_2.Z(registerText)) {
                    if (link.rels.contains("register")) {
                        registerText = "Sign up";
                    } else {
                        registerText = "Help";
                    }
                }

                addSignInButton(this, buttonCount, sectionHolder, content, signInButtons, registerText,
                        new AccountScreenAction(link, this, statusView, 0));
            }

            // passwordOption is null only when no implicit, OAuth password or basic option exists,
            // because of the fallback above.
            if (passwordOption == null) {
                statusView.setText("This catalog advertises no supported sign-in method.");
            }

            // Cancel is added last, so the button order is Sign in, browser sign-in, support
            // links, Cancel.
            addSignInButton(this, buttonCount, sectionHolder, content, signInButtons, "Cancel", new FinishActivityAction(this, 1));
            // The listener receives both the button rows and the recorded text views.
            InsetsListener insetsListener = new InsetsListener(signInButtons, views);
            ViewInsets.setOnApplyWindowInsetsListener(root, insetsListener);
            this.setContentView(root);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView, if one is held, is destroyed and the reference cleared before
        // super.onDestroy.
        WebView view = this.webView;
        if (view != null) {
            view.destroy();
        }

        this.webView = null;
        super.onDestroy();
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast lets a checked exception escape undeclared. The
        // return type lets callers write throw rethrow(...) even though it never returns.
        throw (T) thrown;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
