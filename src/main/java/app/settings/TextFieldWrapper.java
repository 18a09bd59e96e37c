/*
 * Adapts a two-argument call into a row. Mode 0 calls LauncherComposables.InfoRow and any other
 * mode calls IconToggle. Both get label, hint, the enabled flag, onChange, the cast composer, and
 * flags ORed with 1 through E.d_2.U.
 */
package app.settings;

import app.launcher.ui.LauncherComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final int mode;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final Function0 onChange;
    public final int flags;

    /**
     * The trailing ints come as flags then mode. In InfoRow the boolean fills the slot that the
     * option rows fill with their selected state.
     */
    public TextFieldWrapper(String str, String str2, boolean z, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.hint = str2;
        this.enabled = z;
        this.onChange = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.InfoRow(this.label, this.hint, this.enabled, this.onChange, composer, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                LauncherComposables.IconToggle(this.label, this.hint, this.enabled, this.onChange, composer2, E.d_2.U(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
