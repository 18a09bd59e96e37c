package c;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/** The callback of androidx.activity.compose.BackHandler: a back press runs the latest onBack held in the state. */
public final class e_2 extends OnBackPressedCallback {
    public final androidx.compose.runtime.State currentOnBack;

    public e_2(androidx.compose.runtime.State currentOnBack, boolean enabled) {
        super(enabled);
        this.currentOnBack = currentOnBack;
    }

    @Override
    public void handleOnBackPressed() {
        ((Function0) this.currentOnBack.getValue()).invoke();
    }
}
