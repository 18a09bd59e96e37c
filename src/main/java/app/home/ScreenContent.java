/*
 * Wraps one of three composable calls, chosen by kind, as a two-argument function. It casts the
 * first argument to E.p_2 and forwards its two stored Function0 values, with ScreenContent3 ORed
 * with 1 and passed through E.d_2.U.
 */
package app.home;

import app.ui.ComposeHelpers;
import app.launcher.ui.LauncherComposables;
import app.launcher2.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final Function0 ScreenContent;
    public final Function0 ScreenContent2;
    public final int ScreenContent3;

    /**
     * The last argument is the kind and the third is the flag value, so arguments are not stored
     * in field order. Kind 0 selects SetHomeDialog, kind 1 FileTransferScreen, and any other value
     * DeleteConfirmDialog.
     */
    public ScreenContent(Function0 screenViewModel, Function0 modifier, int i, int i2) {
        this.kind = i2;
        this.ScreenContent = screenViewModel;
        this.ScreenContent2 = modifier;
        this.ScreenContent3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.SetHomeDialog(ScreenContent, ScreenContent2, composer, E.d_2.U(ScreenContent3 | 1));
                return Unit.INSTANCE;
            case 1:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.FileTransferScreen(ScreenContent, ScreenContent2, composer2, E.d_2.U(ScreenContent3 | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer3 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.DeleteConfirmDialog(ScreenContent, ScreenContent2, composer3, E.d_2.U(ScreenContent3 | 1));
                return Unit.INSTANCE;
        }
    }
}
