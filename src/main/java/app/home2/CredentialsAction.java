/*
 * Captures the account form's views, the client and the server holder so that one instance per
 * button can serve as a no-argument click callback; invoke hands all of them to
 * SyncAccountActivity.submitCredentials.
 */
package app.home2;

import android.widget.EditText;
import android.widget.TextView;

import app.internal.Account;
import app.opds.SyncClient;

import com.garsavia.launcher.SyncAccountActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "Log in" (kind 0) and "Sign up" (kind 1) buttons of the account form. */
public final class CredentialsAction implements Function0 {
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final ArrayList buttons;
    public final TextView statusText;
    public final SyncAccountActivity activity;
    public final SyncClient client;
    /**
     * Only the reference is kept, so a later change to its value reaches submitCredentials.
     */
    public final Account pendingAccount;
    public final int kind;

    public CredentialsAction(EditText usernameInput, EditText passwordInput, ArrayList buttons, TextView statusText, SyncAccountActivity activity, SyncClient client, Account pendingAccount, int kind) {
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.buttons = buttons;
        this.statusText = statusText;
        this.activity = activity;
        this.client = client;
        this.pendingAccount = pendingAccount;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 passes true for sign up; every other kind, not only 0, logs in.
        SyncAccountActivity.submitCredentials(this.usernameInput, this.passwordInput, this.buttons, this.statusText, this.activity, this.client, this.pendingAccount, this.kind == 1);
        // Function0 must return an object, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
