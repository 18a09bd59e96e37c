package app.home2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.internal.Account;

/**
 * "Save" in the "Sync server" dialog: the typed address becomes the server that log in and sign up
 * use.
 */
public final class UsernameClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Account server;

    public UsernameClickListener(Account server, EditText input) {
        this.server = server;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.server.value = this.input.getText().toString().trim();
    }
}
