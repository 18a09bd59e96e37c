/*
 * Composable list item body that prints one node's text with 16 as the size argument. For kind 0
 * it uses the "text" field of a ClippingNode's JSON, and for any other kind the description of a
 * ValuedSettingsNode. The node must match its branch's cast or a ClassCastException is thrown when
 * the item is drawn.
 */
package app.reader;

import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ClippingItemContent implements Function3 {
    public final SettingsNode item;
    public final int kind;

    public ClippingItemContent(SettingsNode item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        SettingsNode node = this.item;
        switch (kind) {
            case 0:
                s.c_2 itemScope = (s.c_2) scopeArg;
                E.p_2 composer = (E.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // The text is emitted unless changed equals 16 in bits 0 and 4 and B() returns
                // true, in which case only P() is called.
                if ((changed & 17) != 16 || !composer.B()) {
                    // optString yields an empty string when "text" is absent, so the check below
                    // passes and an empty body line is shown.
                    String text = ((ClippingNode) node).item.optString("text");
                    Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
                    BookUiKt.bodyText(text, androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 16, 1), 16, null, false, Integer.MAX_VALUE, null, composer, 197040, 88);
                } else {
                    composer.P();
                }
                return Unit.INSTANCE;
            default:
                s.c_2 itemScope2 = (s.c_2) scopeArg;
                E.p_2 composer2 = (E.p_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((changed2 & 17) != 16 || !composer2.B()) {
                    BookUiKt.bodyText(((ValuedSettingsNode) node).description, androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 16, 1), 16, null, false, Integer.MAX_VALUE, null, composer2, 197040, 88);
                } else {
                    composer2.P();
                }
                return Unit.INSTANCE;
        }
    }
}
