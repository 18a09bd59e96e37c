/*
 * Builds a sync-account sign-in screen in code: a logo and tagline, username and password fields,
 * Log in and Sign up buttons, a status line and a change-server button, with the server taken from
 * the stored account or a fixed default. Submitting disables every button in a shared list, shows
 * "Connecting…" and starts a task in the activity's lifecycle scope that receives the fields,
 * buttons, status text, client and pending account. When the client reports a login and the
 * "reauthenticate" extra is not set, the form rows are hidden and connected-state buttons appear
 * instead. The "onboarding" extra changes the top bar, and completeOnboarding records completion
 * and closes the activity.
 */
package com.garsavia.launcher;

import app.home2.AccountScreenAction;


import app.ui.ViewInsets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.activity.BackCallback;
import app.activity.ProfileInstallerManager;
import app.activity.SystemBars;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import app.internal.Account;

import app.launcher2.UiHelpers;

import org.json.JSONObject;

import app.home2.ClickAction;
import app.home2.CredentialsAction;
import app.home2.SyncAccountStep;
import app.home2.SkipSignInHeaderAction;
import app.home2.InsetsPaddingListener;
import app.home2.SyncConnectTask;

import app.async.Coroutines;

import app.opds.SyncClient;

public final class SyncAccountActivity extends ProfileInstallerManager {
    public static final int INITIAL_VALUE = 0;

    /**
     * Width 0 with weight 1 makes buttons in one row share its width equally, so Log in and Sign
     * up each get half.
     */
    public static final Button addActionButton(SyncAccountActivity activity, LinearLayout parent, String label, Function0 onClick) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextSize(14.0F);
        button.setAllCaps(false);
        button.setOnClickListener(new ClickAction(2, onClick));
        parent.addView(button, new LinearLayout.LayoutParams(0, dpToPx(activity, 48), 1.0F));
        return button;
    }

    public static final EditText addInputField(SyncAccountActivity activity, LinearLayout parent, String label, String value, boolean password) {
        EditText input = new EditText(activity);
        input.setHint(label);
        input.setContentDescription(label);
        input.setSingleLine(true);
        input.setTextSize(16.0F);
        // The password variation masks the input, and disabling saved state keeps the password out
        // of the instance-state bundle while the username is still restored.
        input.setInputType((password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0) | InputType.TYPE_CLASS_TEXT);
        input.setSaveEnabled(!password);
        input.setText(value);
        parent.addView(input, new LinearLayout.LayoutParams(-1, dpToPx(activity, 48)));
        return input;
    }

    public final void completeOnboarding() {
        // Completion is stored under "complete" in its own "onboarding" preferences file, separate
        // from other settings.
        getSharedPreferences("onboarding", 0).edit().putBoolean("complete", true).apply();
        finish();
    }

    /**
     * Field text is read at click time, so edits made after the screen was built are used.
     */
    public static final void submitCredentials(EditText usernameInput, EditText passwordInput, ArrayList buttons, TextView statusText, SyncAccountActivity activity, SyncClient client, Account pendingAccount, boolean signup) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Every button in the shared list is disabled, so neither auth action can be started again
        // while a connection is in progress.
        for (Button button : (ArrayList<Button>)buttons) {
            button.setEnabled(false);
        }
        statusText.setText("Connecting…");
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new SyncConnectTask(passwordInput, activity, statusText, buttons, client, pendingAccount, username, password, signup, null), 3);
    }

    /**
     * Truncates like the setup screen's helper, e.g. 12dp at density 1.5 gives 18 px.
     */
    public static final int dpToPx(SyncAccountActivity activity, int i) {
        return (int)(i * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.enable(this);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks when the keyboard appears and the
        // fields stay visible.
        getWindow().setSoftInputMode(16);
        Object cachedAccount = SyncClient.cachedAccount;
        Context applicationContext = getApplicationContext();
        SyncClient client = new SyncClient(applicationContext);
        boolean isFirstRun = getIntent().getBooleanExtra("onboarding", false);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        content.setFocusableInTouchMode(true);
        LinearLayout root2 = new LinearLayout(this);
        root2.setOrientation(1);
        // During onboarding the top bar has no title and no optional action.
        SyncAccountStep optionalAction = isFirstRun ? null : new SyncAccountStep(this, 0);
        root2.addView(UiHelpers.createTopBar(this, isFirstRun ? "" : "CrossPoint Sync", optionalAction, !isFirstRun, new SkipSignInHeaderAction(isFirstRun, this)));
        content.setPadding(dpToPx(this, 12), 0, dpToPx(this, 12), 0);
        root2.addView(content, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        View logoSpacer = new View(this);
        // This spacer's weight of 0.5 against the later spacer's weight of 1 splits spare height
        // 1:2, e.g. 300 px free gives 100 above the logo and 200 below the status text.
        content.addView(logoSpacer, new LinearLayout.LayoutParams(1, 0, 0.5f));
        ImageView logoView = new ImageView(this);
        logoView.setImageResource(R.drawable.sync_account_branding_logo);
        logoView.setContentDescription("CrossPoint");
        logoView.setImageTintList(ColorStateList.valueOf(-16777216));
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = dpToPx(this, 240);
        int height = dpToPx(this, 64);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(width, height);
        // Gravity 1 is CENTER_HORIZONTAL; the 17 used for the text views is CENTER, and 16 on the
        // rows is CENTER_VERTICAL.
        logoParams.gravity = 1;
        content.addView(logoView, logoParams);
        TextView tagline = new TextView(this);
        tagline.setText("Sync your reading, see your stats,\nand fill in book covers.");
        tagline.setTextSize(16.0F);
        tagline.setPadding(0, dpToPx(this, 6), 0, dpToPx(this, 6));
        content.addView(tagline);
        tagline.setGravity(17);
        View beforeActionSpacer = new View(this);
        content.addView(beforeActionSpacer, new LinearLayout.LayoutParams(1, dpToPx(this, 24)));
        // One shared object that the connect tasks and the change-server action receive; its value
        // starts as the server address.
        Account pendingAccount = new Account();
        JSONObject cachedForForm = client.readAccount();
        // optString returns an empty string for a missing key, so the default applies only when
        // there is no stored account at all, not when one lacks a "server" entry.
        String server = (cachedForForm != null) ? cachedForForm.optString("server") : null;
        if (server == null) {
            server = "https://sync.bookshelf.example";
        }
        pendingAccount.value = server;
        LinearLayout authForm = new LinearLayout(this);
        authForm.setOrientation(1);
        content.addView(authForm);
        JSONObject cached = client.readAccount();
        String cachedUsername = (cached != null) ? cached.optString("username") : null;
        EditText usernameInput = addInputField(this, authForm, "Username", (cachedUsername != null) ? cachedUsername : "", false);
        EditText passwordInput = addInputField(this, authForm, "Password", "", true);
        TextView statusText = new TextView(this);
        statusText.setTextSize(14.0F);
        statusText.setMaxLines(4);
        // A polite live region makes screen readers announce status changes without the user
        // moving focus.
        statusText.setAccessibilityLiveRegion(1);
        // Holds every button that submitCredentials disables while connecting.
        ArrayList authButtons = new ArrayList();
        LinearLayout row = new LinearLayout(this);
        row.setGravity(16);
        content.addView(row);
        Button login2 = addActionButton(this, row, "Log in", new CredentialsAction(usernameInput, passwordInput, authButtons, statusText, this, client, pendingAccount, 0));
        boolean bl = authButtons.add(login2);
        Button signUp = addActionButton(this, row, "Sign up", new CredentialsAction(usernameInput, passwordInput, authButtons, statusText, this, client, pendingAccount, 1));
        bl = authButtons.add(signUp);
        // The status text was created earlier but is added here, after the button row, so it
        // appears below the buttons.
        content.addView(statusText);
        View afterActionSpacer = new View(this);
        content.addView(afterActionSpacer, new LinearLayout.LayoutParams(1, 0, 1.0f));
        TextView note = new TextView(this);
        note.setText("Optional · Connect later in Settings.");
        note.setTextSize(13.0F);
        note.setPadding(0, dpToPx(this, 6), 0, dpToPx(this, 6));
        content.addView(note);
        note.setGravity(17);
        LinearLayout changeServerRow = new LinearLayout(this);
        changeServerRow.setGravity(16);
        content.addView(changeServerRow);
        Button changeServer = addActionButton(this, changeServerRow, "Change server", new AccountScreenAction(this, pendingAccount, null, 2));
        changeServer.setBackground(null);
        changeServer.setTextSize(13.0F);
        LinearLayout connectedRow = new LinearLayout(this);
        connectedRow.setGravity(16);
        content.addView(connectedRow);
        // A logged-in client shows the connected view unless the caller asked to sign in again; 8
        // is View.GONE, so the hidden rows take no space.
        if (client.isLoggedIn() && !getIntent().getBooleanExtra("reauthenticate", false)) {
            authForm.setVisibility(8);
            row.setVisibility(8);
            changeServerRow.setVisibility(8);
            JSONObject cachedAcct = client.readAccount();
            String str = (cachedAcct != null) ? cachedAcct.optString("username") : null;
            tagline.setText("Connected as " + ((str != null) ? str : ""));
            note.setText("Your reading position, history and covers sync with your account.");
            Button stats = addActionButton(this, connectedRow, "Reading stats", new AccountScreenAction(statusText, this, client, 1));
            // The stats button joins the shared list, so a later submitCredentials call disables
            // it too.
            authButtons.add(stats);
            addActionButton(this, connectedRow, "Disconnect", new AccountScreenAction(this, client, null, 3));
        } else {
            connectedRow.setVisibility(8);
        }
        ViewInsets.setOnApplyWindowInsetsListener(root2, new InsetsPaddingListener(statusText, logoView, beforeActionSpacer, tagline, note, client, changeServerRow));
        setContentView(root2);
        getBackDispatcher().addCallback(this, new BackCallback(this, 2));
    }
}
