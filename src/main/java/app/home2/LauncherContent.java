/*
 * Holds two composable bodies, selected by mode. Mode 0 renders LauncherScreens.HomeScreen for the
 * view model, passing MainActivity's intent count, whether the home role is held, and
 * LauncherActionProvider callbacks for modes 1 and 2. Any other mode wraps a mode-0 instance in
 * ReaderComposables.ButtonRow.
 */
package app.home2;

import app.launcher.LauncherScreens;
import app.reader.compose.ReaderComposables;
import com.garsavia.launcher.MainActivity;

public final class LauncherContent implements j2.e_2 {
    public final MainActivity activity;
    public final HomeViewModel model;
    public final int mode;

    public LauncherContent(HomeViewModel homeViewModel, MainActivity mainActivity, int i) {
        this.mode = i;
        this.model = homeViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                // Only when the low two bits of the flags equal 2 (for example 6 & 3 = 2) and
                // composer.B() is true is composer.P() called instead of building the content;
                // values such as 0 or 3 always build it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    HomeViewModel homeViewModel = this.model;
                    MainActivity mainActivity = this.activity;
                    E.j0_2 intentCount = mainActivity.intentCount;
                    int intValue = intentCount.g();
                    boolean booleanValue = ((Boolean) mainActivity.homeRoleHeld.getValue()).booleanValue();
                    composer.U(-238932455);
                    boolean changed = composer.h(mainActivity);
                    Object rememberedValue = composer.K();
                    Object emptyComposerKey = E.l_2.a;
                    // A new provider is created only when composer.h reports that the activity
                    // changed, or when the stored value from composer.K() is E.l_2.a; otherwise
                    // the stored instance is reused across calls.
                    if (changed || rememberedValue == emptyComposerKey) {
                        rememberedValue = new LauncherActionProvider(mainActivity, 1);
                        composer.e0(rememberedValue);
                    }
                    j2.a_2 requestHomeRole = (j2.a_2) rememberedValue;
                    composer.p(false);
                    composer.U(-238930378);
                    boolean changed2 = composer.h(mainActivity);
                    Object rememberedValue2 = composer.K();
                    if (changed2 || rememberedValue2 == emptyComposerKey) {
                        rememberedValue2 = new LauncherActionProvider(mainActivity, 2);
                        composer.e0(rememberedValue2);
                    }
                    j2.a_2 pickWidget = (j2.a_2) rememberedValue2;
                    composer.p(false);
                    LauncherScreens.HomeScreen(homeViewModel, intValue, booleanValue, requestHomeRole, pickWidget, composer, 0);
                }
                return W1.o_2.a;
            default:
                E.p_2 composer2 = (E.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    // The inner content is a mode-0 LauncherContent with the same model and
                    // activity, passed to M.f_2.b with 280693500 as its first argument.
                    ReaderComposables.ButtonRow(false, M.f_2.b(280693500, new LauncherContent(this.model, this.activity, 0), composer2), composer2, 48, 1);
                }
                return W1.o_2.a;
        }
    }
}
