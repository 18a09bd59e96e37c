/*
 * Supplies the body of one settings row as a two-argument function: the first argument is cast to
 * the composer and the second to a number. Which of the two constructors was called sets kind, and
 * kind picks the layout. Both branches first build the same outer row with the same modifier chain
 * and the same setup sequence, then emit their children. Kind 0 nests a column holding the title
 * and an optional subtitle, then a SectionDivider. Kind 1 places an icon, a label and a CheckBadge
 * directly in the row. The meaning of title and subtitle changes with kind, and enabled is only
 * ever passed to the trailing indicator.
 */
package app.settings;

import app.icons.IconImageKt;
import app.launcher.ui.LauncherComposables;
import app.ui2.BookUiKt;
import E.p0_2;
import k2.Intrinsics;
import r.O_2;
import r.P_2;
import r.Q_2;
import kotlin.text.StringsKt;
import W1.Unit;

/**
 * Composable content of a settings row. Kind 0 shows a title with an optional
 * subtitle and a trailing indicator; kind 1 shows an icon, a label and a check mark.
 */
public final class SettingsItemContent implements kotlin.jvm.functions.Function2 {

    /**
     * 0 when built by the (boolean, String, String) constructor and 1 when built by the other;
     * invoke treats any non-zero value as the icon layout.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Kind 0 shows this as the main text, while kind 1 never displays it and passes it to
     * IconImage instead.
     */
    public final String title;
    /**
     * Kind 0 shows this as a second line only when it is not blank, while kind 1 shows it as the
     * row's label with no blank check.
     */
    public final String subtitle;

    /**
     * The two constructors differ only in where the boolean sits, so swapping the argument order
     * at a call site silently switches the layout.
     */
    public SettingsItemContent(boolean enabled, String title, String subtitle) {
        this.kind = 0;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    public SettingsItemContent(String title, String subtitle, boolean enabled) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0: {
                app.compose.Composer composer = (app.compose.Composer) obj1;
                // Returns early after composer.P() only when the low two bits of the second
                // argument equal 2 and composer.B() is true. For example 6 & 3 = 2 reaches the B()
                // check, while 3 & 3 = 3 always emits the content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.INSTANCE;
                }
                Q.l_2 modifierCompanion = Q.l_2.a;
                // Kind 1 rebuilds this same chain at the top of its branch, so any change to row
                // sizing or padding must be made in both branches.
                Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 48, Float.NaN), 6.0f, 10.0f);
                P_2 rowMeasurePolicy = O_2.a(r.j_2.a, Q.b_2.n, composer, 48);
                // Captured before the row is set up and compared at the K() check below; A.m_2.o
                // runs when O_3 is set or when the stored value differs from this one.
                int i = composer.P_3;
                p0_2 compositionLocalMap = composer.m();
                Q.o_2 composedModifier = Q.a_2.d(composer, rowModifier);
                o0.n_2 block = o0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(block);
                } else {
                    composer.h0();
                }
                E.d_2.R(composer, o0.i_2.e, rowMeasurePolicy);
                E.d_2.R(composer, o0.i_2.d, compositionLocalMap);
                if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(i))) {
                    A.m_2.o(i, composer, i, o0.i_2.f);
                }
                E.d_2.R(composer, o0.i_2.c, composedModifier);
                // The column inside the row repeats the row's setup sequence with its own captured
                // value i2, and its R calls come in the same order as the row's.
                Q.o_2 columnModifier = Q_2.a();
                r.v_2 columnMeasurePolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                int i2 = composer.P_3;
                p0_2 compositionLocalMap2 = composer.m();
                Q.o_2 composedModifier2 = Q.a_2.d(composer, columnModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(block);
                } else {
                    composer.h0();
                }
                E.d_2.R(composer, o0.i_2.e, columnMeasurePolicy);
                E.d_2.R(composer, o0.i_2.d, compositionLocalMap2);
                if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(i2))) {
                    A.m_2.o(i2, composer, i2, o0.i_2.f);
                }
                E.d_2.R(composer, o0.i_2.c, composedModifier2);
                BookUiKt.bodyText(this.title, null, 16, C0.m_2.h, false, Integer.MAX_VALUE, null, composer, 200064, 82);
                // Together with p(false) at the end, this call encloses the conditional subtitle,
                // so the pair must stay together whenever the condition is edited.
                composer.U(-1946427923);
                // An empty or whitespace-only subtitle emits nothing, which leaves only the title
                // in the column.
                if (!StringsKt.isBlank(this.subtitle)) {
                    BookUiKt.bodyText(this.subtitle, null, 12, null, true, Integer.MAX_VALUE, null, composer, 221568, 74);
                }
                composer.p(false);
                // This p(true) pairs with the column setup and the one after the divider pairs
                // with the row setup, so they follow the setups in reverse order.
                composer.p(true);
                r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifierCompanion, 12));
                // The divider sits after the text column, separated from it by the element built
                // with width argument 12.
                LauncherComposables.SectionDivider(0, composer, this.enabled);
                composer.p(true);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 lands here.
                app.compose.Composer composer2 = (app.compose.Composer) obj1;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                    return Unit.INSTANCE;
                }
                Q.l_2 modifierCompanion2 = Q.l_2.a;
                Q.o_2 rowModifier2 = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.b(modifierCompanion2, 1.0f), 48, Float.NaN), 6.0f, 10.0f);
                P_2 rowMeasurePolicy2 = O_2.a(r.j_2.a, Q.b_2.n, composer2, 48);
                int i3 = composer2.P_3;
                p0_2 compositionLocalMap3 = composer2.m();
                Q.o_2 composedModifier3 = Q.a_2.d(composer2, rowModifier2);
                o0.n_2 block2 = o0.i_2.b;
                composer2.Y();
                if (composer2.O_3) {
                    composer2.l(block2);
                } else {
                    composer2.h0();
                }
                E.d_2.R(composer2, o0.i_2.e, rowMeasurePolicy2);
                E.d_2.R(composer2, o0.i_2.d, compositionLocalMap3);
                if (composer2.O_3 || !Intrinsics.areEqual(composer2.K(), Integer.valueOf(i3))) {
                    A.m_2.o(i3, composer2, i3, o0.i_2.f);
                }
                E.d_2.R(composer2, o0.i_2.c, composedModifier3);
                Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion2, 22);
                // The title string goes to IconImage rather than being shown as text, with a
                // size-22 modifier.
                IconImageKt.IconImage(this.title, iconModifier, null, composer2, 48, 4);
                r.c_2.b(composer2, androidx.compose.foundation.layout.b_2.i(modifierCompanion2, 14));
                C0.m_2 fontWeight = C0.m_2.g;
                Q.o_2 labelModifier = Q_2.a();
                // Bold weight g is used here instead of the weight h used for the kind 0 title;
                // the Q_2.a() modifier is the same one the kind 0 column receives.
                BookUiKt.bodyText(this.subtitle, labelModifier, 16, fontWeight, false, Integer.MAX_VALUE, null, composer2, 200064, 80);
                r.c_2.b(composer2, androidx.compose.foundation.layout.b_2.i(modifierCompanion2, 12));
                LauncherComposables.CheckBadge(0, composer2, this.enabled);
                // A single p(true) is enough here because this branch opens no nested column.
                composer2.p(true);
                return Unit.INSTANCE;
            }
        }
    }
}
