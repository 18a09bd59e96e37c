/*
 * Supplies two item bodies for a dictionary lookup list, chosen by which constructor ran: term
 * then activity gives variant 0, activity then term gives variant 1. Variant 0 shows a body-text
 * notice naming the looked-up word and the activity's dictionary package, and variant 1 shows an
 * action card for looking the word up in another app.
 */
package app.reader;

import app.opds.ui.ActionCallback;
import app.ui2.BookUiKt;
import app.launcher.ui.LauncherComposables;

import com.garsavia.launcher.reader.ReaderActivity;

public final class DefinitionItem implements j2.f_2 {

    public final int variant;
    public final SettingsNode term;
    public final ReaderHost activity;

    public DefinitionItem(SettingsNode term, ReaderHost activity) {
        this.variant = 0;
        this.term = term;
        this.activity = activity;
    }

    public DefinitionItem(ReaderHost activity, SettingsNode term) {
        this.variant = 1;
        this.activity = activity;
        this.term = term;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        // Any variant other than 0 takes the action-card branch.
        switch (variant) {
            case 0:
                {
                    s.c_2 scope = (s.c_2)p1;
                    E.p_2 composer = (E.p_2)p2;
                    int changed = ((Number)p3).intValue();
                    k2.h_2.e(scope, "$this$item");
                    // When the bits of changed under mask 17 equal 16 and composer.B() is true,
                    // only composer.P() runs and no text is built.
                    if ((changed & 17) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        // These casts need term to be a LookupResult and activity a
                        // ReaderActivity; any other type throws ClassCastException.
                        BookUiKt.bodyText(
                                "No definition for \u201c" + ((LookupResult)this.term).word
                                        + "\u201d in "
                                        + ((ReaderActivity)this.activity).getDictionaryPackage() + ".",
                                androidx.compose.foundation.layout.a_2.e(Q.l_2.a, 0.0F, 16, 1), 14, null,
                                true, 3, null, composer, 221616, 72);
                    }
                    return W1.o_2.a;
                }
            default:
                {
                    s.c_2 scope2 = (s.c_2)p1;
                    E.p_2 composer2 = (E.p_2)p2;
                    int changed2 = ((Number)p3).intValue();
                    k2.h_2.e(scope2, "$this$item");
                    if ((changed2 & 17) == 16 && composer2.B()) {
                        composer2.P();
                    } else {
                        composer2.U(250703265);
                        ReaderHost activity = this.activity;
                        boolean activityChanged = composer2.h(activity);
                        SettingsNode term = this.term;
                        boolean anyChanged = activityChanged | composer2.h(term);
                        Object rememberedValue = composer2.K();
                        // The ActionCallback is rebuilt only when composer.h reports a change in
                        // the activity or the term, or when the value from composer.K() is
                        // E.l_2.a; otherwise the stored one is reused.
                        if (anyChanged || rememberedValue == E.l_2.a) {
                            rememberedValue = new ActionCallback(
                                    activity, 21, term);
                            composer2.e0(rememberedValue);
                        }
                        j2.a_2 function0 = (j2.a_2)rememberedValue;
                        composer2.p(false);
                        LauncherComposables.ActionCard(
                                "Look Up in Dictionary App",
                                "Translators and installed dictionaries",
                                "search", function0, composer2, 438);
                    }
                    return W1.o_2.a;
                }
        }
    }
}
