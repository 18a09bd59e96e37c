/*
 * Header-building callback: invoke receives the header row as its one argument and, only during
 * onboarding, adds a Skip button whose action is SyncAccountStep kind 1, which completes
 * onboarding.
 */
package app.home2;

import android.widget.LinearLayout;

import app.ui2.NativeScreenHeader;

import com.garsavia.launcher.SyncAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Header actions of the account screen: during onboarding a Skip button continues without signing in. */
public final class SkipSignInHeaderAction implements Function1 {
    public final boolean onboarding;
    public final SyncAccountActivity activity;

    public SkipSignInHeaderAction(boolean onboarding, SyncAccountActivity activity) {
        this.onboarding = onboarding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.onboarding) {
            // The argument must be a LinearLayout, or the cast throws.
            NativeScreenHeader.addSkipButton((LinearLayout) obj, new SyncAccountStep(this.activity, 1));
        }
        return Unit.INSTANCE;
    }
}
