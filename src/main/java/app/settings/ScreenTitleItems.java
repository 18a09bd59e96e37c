/*
 * Draws static text items. The sleepScreenTitle instance (mode 0) draws the "Sleep Screen" heading
 * with a modifier built from Q.l_2.a. shortcutsHint (any other mode) draws the Home shortcuts hint
 * with Integer.MAX_VALUE as its sixth argument. ComposableSingletons wraps both shared instances.
 */
package app.settings;

import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenTitleItems implements Function3 {
    public static final ScreenTitleItems sleepScreenTitle = new ScreenTitleItems(0);
    public static final ScreenTitleItems shortcutsHint = new ScreenTitleItems(1);
    public final int mode;

    public ScreenTitleItems(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                s.c_2 itemScope = (s.c_2) obj;
                app.compose.Composer composer = (app.compose.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                k2.h_2.e(itemScope, "$this$item");
                // Flags with bit 16 set and bit 1 clear, such as 16 or 48, reach composer.B();
                // flags of 17 or 0 always draw the text.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    BookUiKt.bodyText("Sleep Screen", androidx.compose.foundation.layout.a_2.g(Q.l_2.a, 6, 12, 0.0f, 0.0f, 12), 14, C0.m_2.i, true, 0, null, composer, 28038, 96);
                }
                return Unit.INSTANCE;
            default:
                s.c_2 itemScope2 = (s.c_2) obj;
                app.compose.Composer composer2 = (app.compose.Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                k2.h_2.e(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    BookUiKt.bodyText("Choose up to five Home shortcuts. Tap an app icon to change it.", null, 14, null, true, Integer.MAX_VALUE, null, composer2, 221574, 74);
                }
                return Unit.INSTANCE;
        }
    }
}
