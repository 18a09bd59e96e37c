/*
 * Supplies three settings action cards, one per variant, each of which runs a MenuItemAction that
 * wraps the shared callback with a code: Display uses 1, Status Bar 2 and Controls 3. Every branch
 * takes the same steps: it calls composer.U with its own key, reuses or rebuilds the
 * MenuItemAction, calls composer.p(false) and then emits the card.
 */
package app.reader;

import app.launcher.ui.LauncherComposables;

public final class SettingsItems implements j2.f_2 {

    public final int variant;
    /**
     * Passed unchanged into each MenuItemAction; one instance serves whichever card this variant
     * draws.
     */
    public final j2.c_2 callback;

    public SettingsItems(int i, j2.c_2 callback) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        // variant picks the card; any value other than 0 or 1 draws Controls.
        switch (variant) {
            case 0:
                {
                    s.c_2 scope = (s.c_2)p1;
                    E.p_2 composer = (E.p_2)p2;
                    int changed = ((Number)p3).intValue();
                    k2.h_2.e(
                            scope, "$this$item"
                    );
                    // When the bits of changed under mask 17 equal 16 and composer.B() is true,
                    // only composer.P() runs and no card is built.
                    if ((changed & 17) == 16
                            && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(250396188);
                        j2.c_2 callback = this.callback;
                        boolean callbackChanged = composer.f(callback);
                        Object obj = composer.K();
                        // A new MenuItemAction is made and stored through composer.e0 only when
                        // composer.f reports that the callback changed or the value from
                        // composer.K() is E.l_2.a; otherwise the stored one is reused.
                        if (callbackChanged
                                || obj == E.l_2.a) {
                            obj = new MenuItemAction(
                                    1, callback);
                            composer.e0(obj);
                        }
                        j2.a_2 fn = (j2.a_2)obj;
                        composer.p(false);
                        LauncherComposables.ActionCard(
                                "Display",
                                "Scrolling, orientation and night mode",
                                "sun", fn, composer, 438);
                    }
                    return W1.o_2.a;
                }
            case 1:
                {
                    s.c_2 scope2 = (s.c_2)p1;
                    E.p_2 composer2 = (E.p_2)p2;
                    int i = ((Number)p3).intValue();
                    k2.h_2.e(
                            scope2, "$this$item"
                    );
                    if ((i & 17) == 16
                            && composer2.B()) {
                        composer2.P();
                    } else {
                        // Same steps as variant 0; only the U key, the MenuItemAction code 2 and
                        // the card text differ.
                        composer2.U(250400670);
                        j2.c_2 callback2 = this.callback;
                        boolean callbackChanged2 = composer2.f(callback2);
                        Object obj2 = composer2.K();
                        if (callbackChanged2
                                || obj2 == E.l_2.a) {
                            obj2 = new MenuItemAction(
                                    2, callback2);
                            composer2.e0(obj2);
                        }
                        j2.a_2 fn2 = (j2.a_2)obj2;
                        composer2.p(false);
                        LauncherComposables.ActionCard(
                                "Status Bar",
                                "What shows along the bottom of the page",
                                "rows_3", fn2, composer2, 438);
                    }
                    return W1.o_2.a;
                }
            default:
                {
                    s.c_2 scope3 = (s.c_2)p1;
                    E.p_2 composer3 = (E.p_2)p2;
                    int i2 = ((Number)p3).intValue();
                    k2.h_2.e(
                            scope3, "$this$item"
                    );
                    if ((i2 & 17) == 16
                            && composer3.B()) {
                        composer3.P();
                    } else {
                        // Same steps again with code 3; this branch also handles every variant
                        // above 1.
                        composer3.U(250405373);
                        j2.c_2 callback3 = this.callback;
                        boolean callbackChanged3 = composer3.f(callback3);
                        Object obj3 = composer3.K();
                        if (callbackChanged3
                                || obj3 == E.l_2.a) {
                            obj3 = new MenuItemAction(3, callback3);
                            composer3.e0(obj3);
                        }
                        j2.a_2 fn3 = (j2.a_2)obj3;
                        composer3.p(false);
                        LauncherComposables.ActionCard(
                                "Controls",
                                "Taps, swipes, back button and side buttons",
                                "smartphone", fn3, composer3, 438);
                    }
                    return W1.o_2.a;
                }
        }
    }
}
