/*
 * Renders one of four paging buttons as a list item, chosen by variant: 0 gives "First page", 1
 * "Previous page", 2 "Next page" and anything else "Last page". Each branch keeps a
 * PageNavigationAction in the composer's remembered slot and passes it to
 * ComposeHelpersKt.LabeledButton, so a click runs that action's loadFeed call with the holders
 * stored here. The action is rebuilt only when controller, navigator or label change, or when the
 * slot still holds l_2.a. Otherwise the same instance survives across passes.
 */
package app.opds.ui2;

import app.catalog.ui.ComposeHelpersKt;
import app.opds.ServerStore;
import E.f0_2;
import E.l_2;
import E.p_2;
import O.u_2;
import W1.o_2;
import j2.a_2;
import j2.f_2;
import k2.h_2;
import s.c_2;
import z2.d_2;

public final class PageNavigationButtons implements f_2 {
    // Selects which page button is rendered
    public final int variant;
    public final d_2 controller;
    public final ServerStore navigator;
    /**
     * Shared by all four buttons and part of every branch's rebuild key, together with controller
     * and navigator.
     */
    public final String label;
    public final f0_2 pageNumber;
    public final f0_2 pageCount;
    public final u_2 pager;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    public final f0_2 loadState;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 pageItems;
    public final f0_2 pageError;

    public PageNavigationButtons(int i, f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, f0_2 mutableValue4, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, f0_2 mutableValue9, u_2 pager, String str, ServerStore serverStore, d_2 controller2) {
        this.variant = i;
        this.controller = controller2;
        this.navigator = serverStore;
        this.label = str;
        this.pageNumber = mutableValue;
        this.pageCount = mutableValue2;
        this.pager = pager;
        this.currentPage = mutableValue3;
        this.totalPages = mutableValue4;
        this.loadState = mutableValue5;
        this.hasNext = mutableValue6;
        this.hasPrevious = mutableValue7;
        this.pageItems = mutableValue8;
        this.pageError = mutableValue9;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        f0_2 mutableValue = this.loadState;
        f0_2 mutableValue2 = this.totalPages;
        f0_2 mutableValue3 = this.pageCount;
        f0_2 mutableValue4 = this.pageNumber;
        f0_2 mutableValue5 = this.pageError;
        f0_2 mutableValue6 = this.pageItems;
        f0_2 mutableValue7 = this.hasNext;
        f0_2 mutableValue8 = this.hasPrevious;
        f0_2 mutableValue9 = this.currentPage;
        u_2 pager = this.pager;
        ServerStore serverStore = this.navigator;
        String str = this.label;
        d_2 controller = this.controller;
        switch (i) {
            case 0:
                c_2 item = (c_2) obj;
                p_2 composer = (p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                h_2.e(item, "$this$item");
                // Skip when nothing changed since the last composition
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(1723680881);
                    // Reuse the remembered click action unless its inputs changed
                    boolean changed = composer.h(controller) | composer.h(serverStore) | composer.f(str);
                    Object rememberedValue = composer.K();
                    // The state holders themselves are not compared, so a stored action keeps
                    // whichever holders it was built with until one of the three keys changes.
                    if (changed || rememberedValue == l_2.a) {
                        // The constructor expects variant, pageNumber, pageCount, currentPage,
                        // totalPages, loadState, hasNext, hasPrevious, pageItems, pageError,
                        // pager, label, navigator and controller. Each local here maps to the
                        // field of the same name, so the action sees exactly this item's holders.
                        rememberedValue = new PageNavigationAction(0, mutableValue4, mutableValue3, mutableValue9, mutableValue2, mutableValue, mutableValue7, mutableValue8, mutableValue6, mutableValue5, pager, str, serverStore, controller);
                        composer.e0(rememberedValue);
                    }
                    a_2 function0 = (a_2) rememberedValue;
                    composer.p(false);
                    ComposeHelpersKt.LabeledButton("First page", function0, composer, 6);
                }
                return o_2.a;
            case 1:
                c_2 item2 = (c_2) obj;
                p_2 composer2 = (p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                h_2.e(item2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    composer2.U(1723684017);
                    boolean changed2 = composer2.h(controller) | composer2.h(serverStore) | composer2.f(str);
                    Object rememberedValue2 = composer2.K();
                    if (changed2 || rememberedValue2 == l_2.a) {
                        // Variant 1 is passed so that the action's variant matches the Previous
                        // page button rendered by this branch.
                        rememberedValue2 = new PageNavigationAction(1, mutableValue4, mutableValue3, mutableValue9, mutableValue2, mutableValue, mutableValue7, mutableValue8, mutableValue6, mutableValue5, pager, str, serverStore, controller);
                        composer2.e0(rememberedValue2);
                    }
                    a_2 function02 = (a_2) rememberedValue2;
                    composer2.p(false);
                    ComposeHelpersKt.LabeledButton("Previous page", function02, composer2, 6);
                }
                return o_2.a;
            case 2:
                c_2 item3 = (c_2) obj;
                p_2 composer3 = (p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                h_2.e(item3, "$this$item");
                if ((intValue3 & 17) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    composer3.U(1723743377);
                    boolean changed3 = composer3.h(controller) | composer3.h(serverStore) | composer3.f(str);
                    Object rememberedValue3 = composer3.K();
                    if (changed3 || rememberedValue3 == l_2.a) {
                        // Variant 2 matches the Next page button; the key and the arguments are
                        // the same as in the other branches.
                        rememberedValue3 = new PageNavigationAction(2, mutableValue4, mutableValue3, mutableValue9, mutableValue2, mutableValue, mutableValue7, mutableValue8, mutableValue6, mutableValue5, pager, str, serverStore, controller);
                        composer3.e0(rememberedValue3);
                    }
                    a_2 function03 = (a_2) rememberedValue3;
                    composer3.p(false);
                    ComposeHelpersKt.LabeledButton("Next page", function03, composer3, 6);
                }
                return o_2.a;
            // Covers every variant other than 0, 1 and 2, for example 3 or 7. It always builds the
            // action with variant 3, so an out-of-range variant still yields a Last page button.
            default:
                c_2 item4 = (c_2) obj;
                p_2 composer4 = (p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                h_2.e(item4, "$this$item");
                if ((intValue4 & 17) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    composer4.U(1723746385);
                    boolean changed4 = composer4.h(controller) | composer4.h(serverStore) | composer4.f(str);
                    Object rememberedValue4 = composer4.K();
                    if (changed4 || rememberedValue4 == l_2.a) {
                        PageNavigationAction pageNavigationAction = new PageNavigationAction(3, mutableValue4, mutableValue3, mutableValue9, mutableValue2, mutableValue, mutableValue7, mutableValue8, mutableValue6, mutableValue5, pager, str, serverStore, controller);
                        // The action is held in a typed local before being stored, but the effect
                        // matches the other branches: it is stored once and reused until a key
                        // changes.
                        composer4.e0(pageNavigationAction);
                        rememberedValue4 = pageNavigationAction;
                    }
                    a_2 function04 = (a_2) rememberedValue4;
                    composer4.p(false);
                    ComposeHelpersKt.LabeledButton("Last page", function04, composer4, 6);
                }
                return o_2.a;
        }
    }
}
