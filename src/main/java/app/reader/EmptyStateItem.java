/*
 * Renders one of seven fixed messages as a list entry. The static instances carry indexes 0 to 6,
 * and h switches on that index to pick the text and the arguments for BookUiKt.bodyText. Every
 * case has the same shape: it passes the receiver to k2.h_2.e and tests the flag argument. It then
 * either draws the text or calls composer.P(), and returns W1.o_2.a.
 */
package app.reader;

import app.ui2.BookUiKt;

public final class EmptyStateItem implements j2.f_2 {
    public static final EmptyStateItem clippingsEmpty = new EmptyStateItem(0);
    public static final EmptyStateItem clippingsHint = new EmptyStateItem(1);
    public static final EmptyStateItem bookmarksEmpty = new EmptyStateItem(2);
    public static final EmptyStateItem bookmarksHint = new EmptyStateItem(3);
    public static final EmptyStateItem footnotesEmpty = new EmptyStateItem(4);
    public static final EmptyStateItem dictionaryHint = new EmptyStateItem(5);
    public static final EmptyStateItem fontHint = new EmptyStateItem(6);

    /**
     * Selects the case in h; values 0 to 5 have their own case, and any other value, including 6,
     * falls to the default font hint.
     */
    public final int index;

    public EmptyStateItem(int i) {
        this.index = i;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                s.c_2 item = (s.c_2) obj;
                E.p_2 composer = (E.p_2) obj2;
                k2.h_2.e(item, "$this$item");
                // The text is drawn unless the flags masked with 17 equal 16 and composer.B() is
                // true. Worked: flags 16 gives 16 & 17 = 16, so composer.B() decides; flags 17 and
                // flags 0 give 17 and 0, and both draw.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.B()) {
                    // The empty-state cases (0, 2, 4) pass 16 and 14 where the hint cases (1, 3,
                    // 5, default) pass 12 and 12. The sixth argument differs per case: 3, 0,
                    // Integer.MAX_VALUE, 0, 0, 4 and 3.
                    BookUiKt.bodyText("No clippings yet. Long-press the page, adjust the selection, then choose Clip.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 16, 1), 14, null, true, 3, null, composer, 221622, 72);
                } else {
                    composer.P();
                }
                return W1.o_2.a;
            case 1:
                s.c_2 item2 = (s.c_2) obj;
                E.p_2 composer2 = (E.p_2) obj2;
                k2.h_2.e(item2, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer2.B()) {
                    BookUiKt.bodyText("Long-press a clipping to delete it.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 12, 1), 12, null, true, 0, null, composer2, 25014, 104);
                } else {
                    composer2.P();
                }
                return W1.o_2.a;
            case 2:
                s.c_2 item3 = (s.c_2) obj;
                E.p_2 composer3 = (E.p_2) obj2;
                k2.h_2.e(item3, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer3.B()) {
                    BookUiKt.bodyText("No bookmarks yet. Use the bookmark button at the top of the page.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 16, 1), 14, null, true, Integer.MAX_VALUE, null, composer3, 221622, 72);
                } else {
                    composer3.P();
                }
                return W1.o_2.a;
            case 3:
                s.c_2 item4 = (s.c_2) obj;
                E.p_2 composer4 = (E.p_2) obj2;
                k2.h_2.e(item4, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer4.B()) {
                    BookUiKt.bodyText("Long-press a bookmark to delete it.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 12, 1), 12, null, true, 0, null, composer4, 25014, 104);
                } else {
                    composer4.P();
                }
                return W1.o_2.a;
            case 4:
                s.c_2 item5 = (s.c_2) obj;
                E.p_2 composer5 = (E.p_2) obj2;
                k2.h_2.e(item5, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer5.B()) {
                    BookUiKt.bodyText("No footnotes on this page.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 16, 1), 14, null, true, 0, null, composer5, 25014, 104);
                } else {
                    composer5.P();
                }
                return W1.o_2.a;
            case 5:
                s.c_2 item6 = (s.c_2) obj;
                E.p_2 composer6 = (E.p_2) obj2;
                k2.h_2.e(item6, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer6.B()) {
                    BookUiKt.bodyText("Unzip a StarDict dictionary into its own folder in /dictionaries on this device, or send the .zip or .tar.gz to Dictionaries with Wi-Fi transfer.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 12, 1), 12, null, true, 4, null, composer6, 221622, 72);
                } else {
                    composer6.P();
                }
                return W1.o_2.a;
            // Reached for index 6 and for any index outside 0 to 5.
            default:
                s.c_2 item7 = (s.c_2) obj;
                E.p_2 composer7 = (E.p_2) obj2;
                k2.h_2.e(item7, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer7.B()) {
                    BookUiKt.bodyText("Copy .ttf or .otf files into /fonts on this device, or send them with Wi-Fi transfer. Long-press a transferred font to remove it.", androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0f, 12, 1), 12, null, true, 3, null, composer7, 221622, 72);
                } else {
                    composer7.P();
                }
                return W1.o_2.a;
        }
    }
}
