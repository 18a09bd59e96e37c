/*
 * Decides a screen switch from a horizontal panel offset: when invoked, it reads the shared offset
 * and the current screen and may flip between HOME and STATS.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DrawerToggleAction implements Function0 {
    public final Ref.FloatRef panelOffset$delegate;
    public final float threshold;
    public final E.f0_2 currentScreen$delegate;

    public DrawerToggleAction(Ref.FloatRef panelOffset, float threshold, E.f0_2 currentScreen) {
        this.panelOffset$delegate = panelOffset;
        this.threshold = threshold;
        this.currentScreen$delegate = currentScreen;
    }

    // Switches between home and stats once the swipe passes the threshold.
    @Override
    public final Object invoke() {
        // Comparisons are strict. With threshold 100, an offset of 150 on HOME gives STATS and an
        // offset of -150 on STATS gives HOME. Offsets of exactly 100 or -100, or any other screen,
        // leave the value unchanged.
        if (((Screen)currentScreen$delegate.getValue()) == Screen.HOME && panelOffset$delegate.element > threshold) {
            currentScreen$delegate.setValue(Screen.STATS);
        } else if (((Screen)currentScreen$delegate.getValue()) == Screen.STATS && panelOffset$delegate.element < -threshold) {
            currentScreen$delegate.setValue(Screen.HOME);
        }
        return Unit.INSTANCE;
    }
}
