/*
 * Composable list item that shows one action card for a clipping, choosing by kind. A kind of 0
 * shows "Go to Passage" wired to ClippingAction kind 0, and any other value shows "Delete
 * Clipping" wired to ClippingAction kind 1. Each branch reuses the object returned by K() as the
 * card's action. It builds a new ClippingAction only when a check on host, node or callback
 * returns true, or when K() yields E.l_2.a.
 */
package app.reader;

import app.launcher.ui.LauncherComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ClippingActionButtons implements Function3 {
    public final ReaderHost activity;
    public final SettingsNode clipping;
    public final int kind;
    public final Function1 onDone;

    public ClippingActionButtons(ReaderHost activity, SettingsNode clipping, Function1 onDone, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.clipping = clipping;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function1 callback = this.onDone;
        SettingsNode node = this.clipping;
        ReaderHost host = this.activity;
        switch (kind) {
            case 0:
                s.c_2 itemScope = (s.c_2) scopeArg;
                E.p_2 composer = (E.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // With changed equal to 16 in bits 0 and 4 and B() returning true, no card is
                // emitted and P() runs; any other combination of those two bits always emits it.
                if ((changed & 17) != 16 || !composer.B()) {
                    composer.U(250665580);
                    // The non-short-circuit | makes all three checks run on every call, even after
                    // one has already returned true.
                    boolean invalid = composer.h(host) | composer.h(node) | composer.f(callback);
                    Object remembered = composer.K();
                    if (invalid || remembered == E.l_2.a) {
                        remembered = new ClippingAction(host, node, callback, 0);
                        composer.e0(remembered);
                    }
                    composer.p(false);
                    LauncherComposables.ActionCard("Go to Passage", "", "book_open", (Function0) remembered, composer, 438);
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
                    composer2.U(250669537);
                    boolean invalid2 = composer2.h(host) | composer2.h(node) | composer2.f(callback);
                    Object remembered2 = composer2.K();
                    if (invalid2 || remembered2 == E.l_2.a) {
                        // The hard-coded kind 1 maps every non-zero kind of this class to
                        // ClippingAction's delete branch.
                        remembered2 = new ClippingAction(host, node, callback, 1);
                        composer2.e0(remembered2);
                    }
                    composer2.p(false);
                    LauncherComposables.ActionCard("Delete Clipping", "", "trash_2", (Function0) remembered2, composer2, 438);
                } else {
                    composer2.P();
                }
                return Unit.INSTANCE;
        }
    }
}
