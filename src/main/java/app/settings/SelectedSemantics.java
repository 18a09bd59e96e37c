package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedSemantics implements Function1 {
    public final int selectedFlag;

    public SelectedSemantics(int i) {
        this.selectedFlag = i;
    }

    // Sets role 1 and a "Selected"/"Not Selected" state description on the node
    @Override
    public final Object invoke(Object obj) {
        v0.i_2 semantics = (v0.i_2) obj;
        k2.h_2.e(semantics, "$this$semantics");
        v0.r_2.e(semantics, 1);
        // Any non-negative flag, 0 included, counts as selected. Only negative values give "Not
        // Selected".
        String str = this.selectedFlag >= 0 ? "Selected" : "Not Selected";
        v0.s_2 semanticsPropertyKey = v0.p_2.b;
        q2.e_2 kProperty = v0.r_2.a[0];
        semanticsPropertyKey.a(semantics, str);
        return Unit.INSTANCE;
    }
}
