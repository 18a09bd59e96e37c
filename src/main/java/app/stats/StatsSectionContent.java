package app.stats;

import app.launcher2.UiHelpers;

// import app.ui2.BookUiKt; (cut, see below)

/**
 * One class serves three fixed list items, and kind picks the branch. Any kind other than 0 or 1
 * renders the no-activity text.
 */
public final class StatsSectionContent implements j2.f_2 {
    public static final StatsSectionContent FINISHED_BOOKS = new StatsSectionContent(0);
    public static final StatsSectionContent READING_ACTIVITY = new StatsSectionContent(1);
    public static final StatsSectionContent NO_ACTIVITY = new StatsSectionContent(2);
    public final int kind;

    public StatsSectionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                s.c_2 lazyItemScope = (s.c_2) obj;
                E.p_2 composer = (E.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                k2.h_2.e(lazyItemScope, "$this$item");
                // Only flags whose bits 0 and 4 read 16 (for example 16 or 48) can take the else
                // branch, and only when composer.B() is true. Any other flags always draw the
                // title.
                if ((intValue & 17) != 16 || !composer.B()) {
                    UiHelpers.SectionTitle("Finished Books", composer, 6);
                } else {
                    composer.P();
                }
                return W1.o_2.a;
            case 1:
                s.c_2 lazyItemScope2 = (s.c_2) obj;
                E.p_2 composer2 = (E.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                k2.h_2.e(lazyItemScope2, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // The same flag rule as in case 0 applies to each branch.
                    // Cut until app/ui2/BookUiKt.java builds:
                    // BookUiKt.bodyText("Your reading activity will appear here as your books sync.", null, 16, null, false, Integer.MAX_VALUE, null, composer2, 196998, 90);
                } else {
                    composer2.P();
                }
                return W1.o_2.a;
            default:
                s.c_2 lazyItemScope3 = (s.c_2) obj;
                E.p_2 composer3 = (E.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                k2.h_2.e(lazyItemScope3, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    // Cut until app/ui2/BookUiKt.java builds:
                    // BookUiKt.bodyText("No reading activity yet.", null, 16, null, false, Integer.MAX_VALUE, null, composer3, 196998, 90);
                } else {
                    composer3.P();
                }
                return W1.o_2.a;
        }
    }
}
