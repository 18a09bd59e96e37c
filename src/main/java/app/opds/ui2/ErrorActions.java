/*
 * Renders an error block inside a list item: the message text, then one action button chosen by
 * whether a sign-in exception is present, then a Back button. With an account error the button
 * reads "Sign in to <server>" and is backed by a LaunchAction. Otherwise it reads "Retry" and is
 * backed by a StateResetAction over the load state. Each click action is stored in the composer's
 * remembered slot and rebuilt only when the inputs it is keyed on change, so repeated passes hand
 * the same object to the buttons.
 */
package app.opds.ui2;

import app.catalog.ui.ComposeHelpersKt;
import app.home.LaunchAction;
import app.opds.CatalogSignInException;
import app.opds.ServerStore;
import app.opds.ui.StateResetAction;
import app.ui2.BookUiKt;
import E.Z_2;
import E.f0_2;
import E.l_2;
import E.p_2;
import O.u_2;
import c.i_2;
import z2.d_2;
import j2.a_2;
import j2.f_2;
import k2.h_2;
import s.c_2;
import W1.o_2;
import android.content.Context;
import java.util.List;

public final class ErrorActions implements f_2 {
    public final String message;
    /**
     * Null when the error needs no sign-in; a non-null value switches the first button to the
     * sign-in variant and supplies the server name for its label.
     */
    public final CatalogSignInException account;
    public final i_2 signInLauncher;
    public final Context context;
    public final d_2 controller;
    public final ServerStore navigator;
    /**
     * A plain list rather than a state holder. It is part of the Back action's key, so passing a
     * different list instance rebuilds that action.
     */
    public final List pageItems;
    public final a_2 retryAction;
    public final f0_2 loadState;
    public final u_2 pager;
    public final f0_2 hasNext;
    public final f0_2 hasPrevious;
    public final f0_2 currentPage;
    public final f0_2 totalPages;
    public final f0_2 pageError;
    public final f0_2 query;
    public final f0_2 selection;
    public final f0_2 detailState;

    public ErrorActions(String str, CatalogSignInException catalogSignInException, i_2 resultLauncher, Context context2, d_2 controller2, ServerStore serverStore, List list, a_2 function0, f0_2 mutableValue, u_2 pager2, f0_2 mutableValue2, f0_2 mutableValue3, f0_2 mutableValue4, f0_2 mutableValue5, f0_2 mutableValue6, f0_2 mutableValue7, f0_2 mutableValue8, f0_2 mutableValue9) {
        this.message = str;
        this.account = catalogSignInException;
        this.signInLauncher = resultLauncher;
        this.context = context2;
        this.controller = controller2;
        this.navigator = serverStore;
        this.pageItems = list;
        this.retryAction = function0;
        this.loadState = mutableValue;
        this.pager = pager2;
        this.hasNext = mutableValue2;
        this.hasPrevious = mutableValue3;
        this.currentPage = mutableValue4;
        this.totalPages = mutableValue5;
        this.pageError = mutableValue6;
        this.query = mutableValue7;
        this.selection = mutableValue8;
        this.detailState = mutableValue9;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        c_2 item = (c_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        h_2.e(item, "$this$item");
        // Skip when nothing changed since the last composition
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            // The message is read straight from the field on every non-skipped pass, so it needs
            // no remembered slot.
            BookUiKt.bodyText(this.message, null, 16, null, false, 4, null, composer, 196992, 90);
            Object composerEmpty = l_2.a;
            CatalogSignInException catalogSignInException = this.account;
            if (catalogSignInException != null) {
                // The error needs a sign-in, so offer that instead of a retry
                composer.U(330755430);
                // For a server named "Library" the label becomes "Sign in to Library".
                String str = "Sign in to ".concat(catalogSignInException.server.name);
                composer.U(330756701);
                i_2 resultLauncher = this.signInLauncher;
                boolean changed = composer.h(resultLauncher);
                Context context2 = this.context;
                boolean changed2 = changed | composer.h(context2) | composer.h(catalogSignInException);
                Object rememberedValue = composer.K();
                // The launcher, context and exception are all captured inside LaunchAction, so a
                // change in any of them must produce a new action. Otherwise the stored one is
                // reused, and one is built only when the slot still holds composerEmpty.
                if (changed2 || rememberedValue == composerEmpty) {
                    rememberedValue = new LaunchAction(resultLauncher, context2, catalogSignInException, 5);
                    composer.e0(rememberedValue);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                composer.p(false);
                ComposeHelpersKt.LabeledButton(str, function0, composer, 0);
                composer.p(false);
            } else {
                composer.U(330772738);
                composer.U(330773234);
                final f0_2 mutableValue = this.loadState;
                Object rememberedValue2 = composer.K();
                // Only the empty-slot check applies here, so the StateResetAction is built once
                // and keeps the loadState holder seen on that first pass.
                if (rememberedValue2 == composerEmpty) {
                    rememberedValue2 = new StateResetAction(mutableValue, 17);
                    composer.e0(rememberedValue2);
                }
                a_2 function02 = (a_2) rememberedValue2;
                composer.p(false);
                ComposeHelpersKt.LabeledButton("Retry", function02, composer, 54);
                composer.p(false);
            }
            composer.U(330774985);
            // Only controller, navigator, pageItems and retryAction form the Back action's key.
            // The other holders passed to SearchEffect are not compared, so replacing one of them
            // alone leaves the stored action using the old holder.
            boolean changed3 = composer.h(this.controller) | composer.h(this.navigator) | composer.h(this.pageItems) | composer.f(this.retryAction);
            Object rememberedValue3 = composer.K();
            if (changed3 || rememberedValue3 == composerEmpty) {
                rememberedValue3 = new SearchEffect(this.pager, this.pageItems, this.retryAction, this.hasNext, this.hasPrevious, this.currentPage, this.totalPages, this.pageError, this.query, this.selection, this.navigator, this.detailState, this.controller, this.loadState, 2);
                composer.e0(rememberedValue3);
            }
            kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
            composer.p(false);
            ComposeHelpersKt.LabeledButton("Back", function03, composer, 6);
        }
        return o_2.a;
    }
}
