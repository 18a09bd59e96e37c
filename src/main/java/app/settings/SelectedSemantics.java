/*
 * Fills a semantics receiver, choosing its description text from the sign of selectedFlag alone.
 */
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
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        k2.h_2.e(semantics, "$this$semantics");
        v0.r_2.e(semantics, 1);
        // Zero counts as selected: 0 or 3 give "Selected", and only negative values such as -1
        // give "Not Selected".
        String str = this.selectedFlag >= 0 ? "Selected" : "Not Selected";
        androidx.compose.ui.semantics.SemanticsPropertyKey semanticsPropertyKey = v0.p_2.b;
        kotlin.reflect.KProperty kProperty = v0.r_2.a[0];
        // The text is stored under the key v0.p_2.b.
        semantics.set(semanticsPropertyKey, str);
        return Unit.INSTANCE;
    }
}
