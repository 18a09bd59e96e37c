/*
 * Packs one of seven composable calls into a reusable two-argument function. The constructor
 * stores a kind, two untyped payloads and a flag value, and invoke casts the payloads to the types
 * that kind's composable needs. Every branch passes its first argument cast to E.p_2, and the flag
 * value ORed with 1 and passed through E.d_2.U.
 */
package app.home;

import app.catalog.Book;
import app.catalog.ExternalReadingState;
import app.catalog.NavTarget;
import app.catalog.ui.ComposeHelpersKt;
import app.launcher.ui.LauncherComposables;
import app.launcher2.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ScreenRender implements Function2 {
    public final int kind;
    /**
     * First payload, given as nav. Depending on kind it is a NavTarget, Function0,
     * ExternalReadingState, Book, String or JSONObject.
     */
    public final Object ScreenRender;
    /**
     * Second payload, given as callback. Depending on kind it is a Function1, Q.o_2,
     * HomeCallbacks, Function0 or String.
     */
    public final Object ScreenRender2;
    public final int ScreenRender3;

    /**
     * Flags come first here and the payloads last. A payload that does not match the kind's
     * expected type fails with ClassCastException only when invoke runs, not at construction.
     */
    public ScreenRender(int flags, int kind, Object nav, Object callback) {
        this.kind = kind;
        this.ScreenRender = nav;
        this.ScreenRender2 = callback;
        this.ScreenRender3 = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.MenuItemRow((NavTarget)ScreenRender, (Function1)ScreenRender2, composer, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
            case 1:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.PermissionGrantButton((Function0)ScreenRender, (Q.o_2)ScreenRender2, composer2, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
            case 2:
                E.p_2 composer3 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = E.d_2.U(this.ScreenRender3 | 1);
                HomeCallbacks callbacks = (HomeCallbacks)this.ScreenRender2;
                ComposeHelpersKt.SeriesItem((ExternalReadingState)ScreenRender, callbacks, composer3, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                E.p_2 composer4 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpersKt.SingleBookItem((Book)ScreenRender, (HomeCallbacks)ScreenRender2, composer4, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
            case 4:
                E.p_2 composer5 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpersKt.LabeledButton((String)ScreenRender, (Function0)ScreenRender2, composer5, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
            case 5:
                E.p_2 composer6 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.ReadingStatsPanel((JSONObject)ScreenRender, (String)ScreenRender2, composer6, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 lands here and reads both payloads as strings.
            default:
                E.p_2 composer7 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.NetworkDetailRow((String)ScreenRender, (String)ScreenRender2, composer7, E.d_2.U(this.ScreenRender3 | 1));
                return Unit.INSTANCE;
        }
    }
}
