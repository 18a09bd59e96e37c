/*
 * Renders one small list item whose content depends on variant, with value holding the data for
 * that variant. Variant 0 expects an OpdsFeed and shows its page position. Variant 1 expects an
 * ArrayList and shows how many items it holds. Any other variant expects a Set and shows it with
 * UiHelpers.ReadingCalendar.
 */
package app.opds.ui2;

import app.catalog.OpdsFeed;
import app.launcher2.UiHelpers;
import app.loader.PathUtils;
import app.ui2.BookUiKt;
import E.p_2;
import j2.f_2;
import k2.h_2;
import s.c_2;
import W1.o_2;
import java.util.ArrayList;
import java.util.Set;

public final class PageStatusItem implements f_2 {
    // Selects which list item is rendered
    public final int variant;
    /**
     * Typed per variant and cast only when rendered, so a mismatched value fails with a
     * ClassCastException during composition rather than at construction.
     */
    public final Object value;

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                c_2 item = (c_2) obj;
                p_2 composer2 = (p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                h_2.e(item, "$this$item");
                // Skip when nothing changed since the last composition
                if ((intValue & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    OpdsFeed opdsFeed = (OpdsFeed) this.value;
                    int i = opdsFeed.currentPage;
                    int i2 = opdsFeed.totalPages;
                    // The total is appended only when positive. A feed on page 3 with totalPages 0
                    // shows "Page 3", while a positive total adds whatever PathUtils.formatCount
                    // builds from it and " of ".
                    String str = i2 > 0 ? PathUtils.formatCount(i2, " of ") : "";
                    BookUiKt.bodyText("Page " + i + str, null, 13, null, true, 0, null, composer2, 24960, 106);
                }
                return o_2.a;
            case 1:
                c_2 item2 = (c_2) obj;
                p_2 composer3 = (p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                h_2.e(item2, "$this$item");
                if ((intValue2 & 17) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    // The count is the list size followed by fixed text, so a list of 2 yields "2
                    // of 5 Items Selected".
                    BookUiKt.bodyText(((ArrayList) this.value).size() + " of 5 Items Selected", null, 16, C0.m_2.g, false, 0, null, composer3, 3456, 114);
                }
                return o_2.a;
            default:
                c_2 item3 = (c_2) obj;
                p_2 composer4 = (p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                h_2.e(item3, "$this$item");
                if ((intValue3 & 17) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    // Reached for every variant other than 0 and 1, so those variants must supply
                    // a Set.
                    UiHelpers.ReadingCalendar((Set) this.value, composer4, 0);
                }
                return o_2.a;
        }
    }

    public PageStatusItem(int i, Object obj) {
        this.variant = i;
        this.value = obj;
    }
}
