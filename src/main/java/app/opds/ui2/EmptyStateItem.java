/*
 * Draws one of three fixed messages through BookUiKt.bodyText, with the message chosen by the kind
 * fixed at construction; the three static instances are what CancelAndEmptyComposables and
 * ServerFormComposables wrap. Each call casts its three arguments and rejects a null first
 * argument. It then either calls only composer.P() or emits the text, and it returns Unit in both
 * cases.
 */
package app.opds.ui2;

import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateItem implements Function3 {
    public static final EmptyStateItem noEntriesItem = new EmptyStateItem(0);
    public static final EmptyStateItem addCatalogHintItem = new EmptyStateItem(1);
    public static final EmptyStateItem signInHintItem = new EmptyStateItem(2);

    /**
     * 0 gives the no-entries text and 1 the add-catalog hint; 2 and every other value fall to the
     * sign-in text.
     */
    public final int kind;

    public EmptyStateItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                s.c_2 scope = (s.c_2) scopeArg;
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                // A null scope makes checkNotNullParameter throw NullPointerException before
                // anything is drawn; arguments of the wrong type already fail at the casts above.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Only bits 0x10 and 0x01 count: flags of 0x10 lead to composer.P() when
                // composer.B() is true, while 0x11 or 0 always draw the text.
                if ((flags & 0x11) == 0x10 && composer.B()) {
                    composer.P();
                } else {
                    BookUiKt.bodyText("No entries", null, 14, null, true, 0, null, composer, 24966, 106);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s.c_2 scope = (s.c_2) scopeArg;
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x11) == 0x10 && composer.B()) {
                    composer.P();
                } else {
                    // Only this branch passes a modifier, Q.l_2.a with 4 given twice to a_2.d; the
                    // other two branches pass null in that position.
                    Q.l_2 modifier = Q.l_2.a;
                    float padding = 4;
                    BookUiKt.bodyText("Add a catalog to browse and download books.", androidx.compose.foundation.layout.a_2.d(modifier, padding, padding), 16, null, true, 2, null, composer, 221622, 72);
                }
                return Unit.INSTANCE;
            }
            default: {
                s.c_2 scope = (s.c_2) scopeArg;
                E.p_2 composer = (E.p_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x11) == 0x10 && composer.B()) {
                    composer.P();
                } else {
                    BookUiKt.bodyText("OPDS 1 / 2 · Sign in when prompted", null, 14, null, true, 0, null, composer, 24966, 106);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
