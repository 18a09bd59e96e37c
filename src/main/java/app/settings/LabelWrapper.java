/*
 * Adapts a two-argument call into a card. Mode 0 calls LauncherComposables.ActionCard and any
 * other mode calls UiHelpers.OptionCard. Both get the stored text, subtitle, tag and onClick, the
 * cast composer, and flags ORed with 1 through E.d_2.U.
 */
package app.settings;

import app.launcher.ui.LauncherComposables;
import app.launcher2.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelWrapper implements Function2 {
    public final int mode;
    public final String text;
    public final String subtitle;
    public final String tag;
    public final Function0 onClick;
    public final int flags;

    /**
     * The two trailing ints are flags then mode, so a call site passing them the other way round
     * changes which card is drawn.
     */
    public LabelWrapper(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.text = str;
        this.subtitle = str2;
        this.tag = str3;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.ActionCard(this.text, this.subtitle, this.tag, this.onClick, composer, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.OptionCard(this.text, this.subtitle, this.tag, this.onClick, composer2, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
