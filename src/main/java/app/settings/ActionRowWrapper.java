/*
 * Adapts a two-argument call into a LauncherComposables.SettingsScreen call. invoke casts its
 * first argument to E.p_2, forwards the stored view model and four callbacks with it, and returns
 * Unit.
 */
package app.settings;

import app.home2.HomeViewModel;
import app.launcher.ui.LauncherComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowWrapper implements Function2 {
    public final int mode;
    public final HomeViewModel viewModel;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onSave;
    public final int flags;

    /**
     * The two trailing ints arrive as flags then mode, the reverse of field order, so swapping
     * them at a call site changes both values.
     */
    public ActionRowWrapper(HomeViewModel homeViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2) {
        this.mode = i2;
        this.viewModel = homeViewModel;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.onSave = function04;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                // The second argument is only cast to Integer and unboxed, so any other type fails
                // with ClassCastException. flags reaches SettingsScreen ORed with 1 through
                // E.d_2.U, so flags 4 becomes 5 before that call.
                LauncherComposables.SettingsScreen(this.viewModel, this.onClick, this.onLongClick, this.onDismiss, this.onSave, composer, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.SettingsScreen(this.viewModel, this.onClick, this.onLongClick, this.onDismiss, this.onSave, composer2, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
