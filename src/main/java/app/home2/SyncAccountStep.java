package app.home2;

import com.garsavia.launcher.SyncAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 closes the account screen (top bar back); any other kind skips signing in, which ends
 * onboarding.
 */
public final class SyncAccountStep implements Function0 {
    public final SyncAccountActivity activity;
    public final int kind;

    public SyncAccountStep(SyncAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.completeOnboarding();
                break;
        }
        return Unit.INSTANCE;
    }
}
