/*
 * Captures the arguments for one of two composable calls and replays them when invoked: kind 0
 * draws LauncherComposables.LaunchableAppItem and kind 1 draws ComposeHelpers.BookActionMenu. Each
 * constructor fixes the kind, so the caller picks the target by choosing an overload. Invoke then
 * casts the shared slots back to that overload's types.
 */
package app.home;

import app.catalog.AppInfo;
import app.catalog.Book;
import app.ui.ComposeHelpers;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSetup implements Function2 {
    public final int kind;
    public final Object ScreenSetup;
    public final Function0 ScreenSetup2;
    public final Object ScreenSetup3;
    public final Function ScreenSetup4;
    public final Object ScreenSetup5;
    public final Object ScreenSetup6;
    public final int ScreenSetup7;

    /**
     * Book-menu overload (kind 1). Arguments go to slots in parameter order: the Function1 lands
     * in ScreenSetup4, and the last two Function0 values land in ScreenSetup5 and ScreenSetup6.
     */
    public ScreenSetup(Book book, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.ScreenSetup = book;
        this.ScreenSetup2 = function0;
        this.ScreenSetup3 = function02;
        this.ScreenSetup4 = function1;
        this.ScreenSetup5 = function03;
        this.ScreenSetup6 = function04;
        this.ScreenSetup7 = i;
    }

    /**
     * App-item overload (kind 0). The Function2 goes to ScreenSetup4 and the Function0 to
     * ScreenSetup2, so slots do not follow parameter order. ScreenSetup3, 5 and 6 then hold the
     * settings, the Q.o_2 value and the layout style rather than functions.
     */
    public ScreenSetup(AppInfo appInfo, LauncherSettings launcherSettings, Function2 function2, Function0 function0, Q.o_2 modifier, LayoutStyle layoutStyle, int i) {
        this.kind = 0;
        this.ScreenSetup = appInfo;
        this.ScreenSetup3 = launcherSettings;
        this.ScreenSetup4 = function2;
        this.ScreenSetup2 = function0;
        this.ScreenSetup5 = modifier;
        this.ScreenSetup6 = layoutStyle;
        this.ScreenSetup7 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                AppInfo appInfo = (AppInfo)this.ScreenSetup;
                LauncherSettings settings = (LauncherSettings)this.ScreenSetup3;
                Object obj3 = this.ScreenSetup4;
                Function0 function0 = this.ScreenSetup2;
                Q.o_2 modifier = (Q.o_2)this.ScreenSetup5;
                LayoutStyle layoutStyle = (LayoutStyle)this.ScreenSetup6;
                int i = this.ScreenSetup7;
                // The stored flag value is ORed with 1 and passed through E.d_2.U, as in the kind
                // 1 branch.
                LauncherComposables.LaunchableAppItem(appInfo, settings, (Function2)obj3, function0, modifier, layoutStyle, composer, E.d_2.U(i | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.BookActionMenu((Book)this.ScreenSetup, this.ScreenSetup2, (Function0)this.ScreenSetup3, (Function1)this.ScreenSetup4, (Function0)this.ScreenSetup5, (Function0)this.ScreenSetup6, composer2, E.d_2.U(this.ScreenSetup7 | 1));
                return Unit.INSTANCE;
        }
    }
}
