/*
 * Draws a single text item for a list, in one of two styles chosen by kind. Kind 0 shows the text
 * as given, with size 14 and the value 3. Any other kind prefixes "Could not refresh. " and passes
 * Integer.MAX_VALUE. Both kinds skip drawing and call composer.P() when the flags show no change
 * and composer.B() is true.
 */
package app.opds.ui2;

import app.ui2.BookUiKt;

public final class OpdsStatusMessage implements j2.f_2 {
    public final int kind;
    public final String text;

    public OpdsStatusMessage(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object h(Object scope, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    BookUiKt.bodyText(this.text, null, 14, null, false, 3, null, composer, 196992, 90);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            default: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    // Example: the text "timeout" is shown as "Could not refresh. timeout". A null
                    // text would appear as "null" after the prefix, since Java string
                    // concatenation converts it.
                    BookUiKt.bodyText("Could not refresh. " + this.text, null, 0, null, true, Integer.MAX_VALUE, null, composer, 221184, 78);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
        }
        return W1.o_2.a;
    }
}
