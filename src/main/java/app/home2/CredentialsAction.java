package app.home2;

import android.widget.EditText;
import android.widget.TextView;

import app.internal.Account;
import app.opds.SyncClient;

import com.garsavia.launcher.SyncAccountActivity;

import java.util.ArrayList;

/**
 * The sync account form's buttons: kind 0 logs in, kind 1 signs up, both through
 * SyncAccountActivity.submitCredentials.
 */
public final class CredentialsAction implements j2.a_2 {
    public final SyncAccountActivity activity;
    public final ArrayList buttons;
    public final SyncClient client;
    public final int kind;
    public final EditText passwordInput;
    public final Account pendingAccount;
    public final TextView statusText;
    public final EditText usernameInput;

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
    public final Object c() {
        SyncAccountActivity.submitCredentials(this.usernameInput, this.passwordInput, this.buttons, this.statusText, this.activity, this.client, this.pendingAccount, this.kind == 1);
        return W1.o_2.a;
    }
}
