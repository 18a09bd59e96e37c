package app.activity;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * System back on the sync account screen (BackCallback's kind 2, on its own so the account screen
 * builds without the permission-setup screen that BackCallback kind 1 steps back): closes the
 * screen, except during onboarding, where only Skip leaves it.
 */
public final class AccountBackCallback extends OnBackPressedCallback {
    public final Activity activity;

    public AccountBackCallback(Activity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!this.activity.getIntent().getBooleanExtra("onboarding", false)) {
            this.activity.finish();
        }
    }
}
