/*
 * Runs one of the account screens' button actions, chosen by kind, with first, second and third
 * holding that kind's inputs in order. Kinds 1 and 3 hand their work to coroutines on the
 * activity's lifecycle scope (StatsLoader, ActivityRecreator). Kind 2 only builds a dialog whose
 * Save goes to UsernameClickListener. Every branch returns Unit.
 */
package app.home2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.async.Coroutines;
import app.catalog.OpdsLink;
import app.internal.Account;
import app.opds.SyncClient;

import com.garsavia.launcher.OpdsAccountActivity;
import com.garsavia.launcher.SyncAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of the two account screens, moved out of the merged lambdas that also serve the
 * reader and home screens (LaunchAction kinds 8 and 9, ActionCallback kinds 13 and 14).
 * Kind 0 opens a catalog's register/help link, 1 loads the reading stats,
 * 2 edits the sync server, 3 disconnects the sync account.
 */
public final class AccountScreenAction implements Function0<Object> {
    /**
     * Any kind other than 0, 1 or 2 takes the default branch, the disconnect.
     */
    public final int kind;
    /**
     * The three inputs are untyped and cast in invoke, so a caller must pass the types its kind
     * expects (kind 0: OpdsLink, OpdsAccountActivity, TextView), or the cast throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last here, unlike the field order.
     */
    public AccountScreenAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                OpdsLink link = (OpdsLink) first;
                Context context = (OpdsAccountActivity) second;
                try {
                    // Only an https href passes; an http link or one with no scheme throws, and
                    // "Failed requirement." is shown in third instead of opening anything.
                    boolean supported = "https".equals(Uri.parse(link.href).getScheme());
                    if (!supported) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(link.href)));
                } catch (Exception ex) {
                    // A failure from startActivity, such as no app handling the VIEW intent, lands
                    // here too and is shown the same way.
                    String message = ex.getMessage();
                    ((TextView) third).setText(message);
                }
                return unit;
            }
            case 1: {
                TextView status = (TextView) first;
                // The text shows at once; StatsLoader is handed the same view.
                status.setText("Loading stats…");
                // The lifecycle scope ties the load to the activity, so it is cancelled when the
                // activity is destroyed.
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
                // The text class with the URI variation asks for a keyboard suited to typing an
                // address.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                // Cancel has a null listener, so it only dismisses the dialog. The field
                // starts with the current server.
                new AlertDialog.Builder(syncAccountActivity).setTitle("Sync server").setView(editText).setPositiveButton("Save", new UsernameClickListener(serverRef, editText)).setNegativeButton("Cancel", null).show();
                return unit;
            }
            default: {
                SyncAccountActivity syncAccountActivity = (SyncAccountActivity) first;
                // Disconnects through ActivityRecreator, using the SyncClient passed as second.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(syncAccountActivity), null, 0, new ActivityRecreator(syncAccountActivity, (SyncClient) second, null), 3);
                return unit;
            }
        }
    }
}
