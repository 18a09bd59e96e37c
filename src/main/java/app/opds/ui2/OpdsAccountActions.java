/*
 * Runs one of two click actions, picked by kind. The constructor taking a header and five value
 * holders sets kind 0, which checks the catalog URL and then either reports an error or hands a
 * rebuilt OpdsServer to the save callback. The constructor taking the two text fields sets kind 1,
 * which starts an account sign-in job. Both constructors pack their arguments into the same seven
 * generic fields, so each field's meaning depends on kind, and c() casts the fields back by
 * position. The header argument of the kind 0 constructor is not stored.
 */
package app.opds.ui2;

import app.catalog.OpdsServer;
import app.home2.SubmitAccountJob;
import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;

import E.f0_2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavia.launcher.OpdsAccountActivity;

import java.net.URL;

public final class OpdsAccountActions implements j2.a_2 {
    /**
     * Selects the branch in c(): 0 takes the save path, and any other value (the sign-in
     * constructor sets 1) takes the sign-in path.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object state;
    public final Object view;
    public final Object host;
    public final Object sink;
    public final Object error;

    /**
     * Slots for sign-in: primary and secondary hold the username and password fields, and state
     * holds the submit button reference. view holds the status text and host the activity, while
     * sink and error hold the objects passed on to SubmitAccountJob.
     */
    public OpdsAccountActions(EditText usernameInput, EditText passwordInput, k2.s_2 submitButton, TextView statusView, OpdsAccountActivity activity, CatalogAuth catalogAuth, CatalogSignInException signInError) {
        this.kind = 1;
        this.primary = usernameInput;
        this.secondary = passwordInput;
        this.state = submitButton;
        this.view = statusView;
        this.host = activity;
        this.sink = catalogAuth;
        this.error = signInError;
    }

    /**
     * Slots for saving: primary is the callback that receives the new server and secondary is the
     * server being edited. state, view, host, sink and error are, in that order, the URL, name,
     * username, password and error holders.
     */
    public OpdsAccountActions(r.Q_2 header, j2.c_2 onSave, OpdsServer server, f0_2 urlState, f0_2 nameState, f0_2 usernameState, f0_2 passwordState, f0_2 errorState) {
        this.kind = 0;
        this.primary = onSave;
        this.secondary = server;
        this.state = urlState;
        this.view = nameState;
        this.host = usernameState;
        this.sink = passwordState;
        this.error = errorState;
    }

    @Override
    public final Object c() {
        Object result;
        Object unit = W1.o_2.a;
        switch (this.kind) {
            case 0:
                f0_2 urlState = (f0_2) this.state;
                try {
                    // Parsing and the scheme, host and user-info checks run inside one try. A
                    // MalformedURLException from new URL and the IllegalArgumentException below
                    // therefore both become a failure result. For example, a URL with scheme ftp
                    // fails the scheme test, and one carrying user:password before the host fails
                    // the user-info test.
                    URL url = new URL(s2.j_2.t0((String) urlState.getValue()).toString());
                    // Only plain http(s) URLs with a host and without embedded credentials are accepted
                    if (!X1.o_2.q0(new String[]{"http", "https"}).contains(url.getProtocol()) || s2.j_2.Z(url.getHost()) || url.getUserInfo() != null) {
                        throw new IllegalArgumentException("Enter an HTTP or HTTPS catalog URL");
                    }
                    result = unit;
                } catch (Throwable th) {
                    result = a.a_2.C(th);
                }
                // On failure the exception message becomes the error holder's value, falling back
                // to "Invalid catalog URL" when the message is null; nothing is saved.
                if (result instanceof kotlin.Result.Failure) {
                    Throwable failure = W1.k_2.a(result);
                    String message = failure != null ? failure.getMessage() : null;
                    if (message == null) {
                        message = "Invalid catalog URL";
                    }
                    ((f0_2) this.error).setValue(message);
                } else {
                    // On success the server keeps its id, while name, URL and username come from
                    // their holders through s2.j_2.t0. The password is taken exactly as held,
                    // without that call.
                    OpdsServer server = (OpdsServer) this.secondary;
                    String name = s2.j_2.t0((String) ((f0_2) this.view).getValue()).toString();
                    String catalogUrl = s2.j_2.t0((String) urlState.getValue()).toString();
                    String username = s2.j_2.t0((String) ((f0_2) this.host).getValue()).toString();
                    String password = (String) ((f0_2) this.sink).getValue();
                    String id = server.id;
                    k2.h_2.e(name, "name");
                    k2.h_2.e(catalogUrl, "url");
                    k2.h_2.e(username, "username");
                    k2.h_2.e(password, "password");
                    ((j2.c_2) this.primary).o(new OpdsServer(id, name, catalogUrl, username, password));
                }
                return unit;
            default:
                int defaultIndex = OpdsAccountActivity.DEFAULT_INDEX;
                // Both fields are read at click time, so the job gets the text as it stood when
                // the button was tapped.
                String username = ((EditText) this.primary).getText().toString();
                EditText passwordInput = (EditText) this.secondary;
                String password = passwordInput.getText().toString();
                k2.s_2 buttonRef = (k2.s_2) this.state;
                Object button = buttonRef.d;
                // The submit button reference must already be filled. If its d field is null,
                // k2.h_2.h is called and throw null raises a NullPointerException.
                if (button == null) {
                    k2.h_2.h("submit");
                    throw null;
                }
                ((Button) button).setEnabled(false);
                TextView statusView = (TextView) this.view;
                statusView.setText("Signing in…");
                OpdsAccountActivity activity = (OpdsAccountActivity) this.host;
                // The job is handed to u2.x_2.q together with the object that
                // androidx.lifecycle.K_2.f returns for the activity; c() returns without waiting
                // for it.
                u2.x_2.q(androidx.lifecycle.K_2.f(activity), null, 0, new SubmitAccountJob(passwordInput, activity, statusView, buttonRef, (CatalogAuth) this.sink, (CatalogSignInException) this.error, username, password, null), 3);
                return unit;
        }
    }
}
