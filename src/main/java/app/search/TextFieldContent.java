/*
 * Composes the search text field bound to textState, drawing its text at size 18 in the colors'
 * onBackground color. A keyboard-action handler, an ActionsHandler of kind 0 built from the
 * suggestion lists and callbacks, is remembered and rebuilt only when one of those inputs changes.
 * The handler that writes edits to textState is remembered once. Both handlers are passed, with
 * the text, style and modifier, to i_2.a, which draws the field and its SettingsContent slot.
 */
package app.search;

import app.opds.ui.SettingsContent;
import app.opds.ui.StateSetter;
import eink.EinkColors;

import E.f0_2;

import V.p_2;

import X.L_2;

import W1.o_2;

import java.util.List;

import p0.J0_2;

import app.textfield.V_2;
import app.textfield.W_2;
import app.textfield.i_2;

import x0.F_2;

public final class TextFieldContent implements j2.e_2 {
    public final j2.c_2 onValueChange;
    public final j2.a_2 onDone;
    public final List suggestions;
    public final f0_2 textState;
    public final J0_2 shape;
    public final EinkColors textStyle;
    public final List trailing;
    public final p_2 modifier;
    public final j2.e_2 leadingIcon;

    public TextFieldContent(EinkColors textStyle, List suggestions, J0_2 shape, j2.c_2 onValueChange, List trailing, j2.e_2 leadingIcon, j2.a_2 onDone, p_2 modifier, f0_2 textState) {
        this.textStyle = textStyle;
        this.suggestions = suggestions;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.trailing = trailing;
        this.leadingIcon = leadingIcon;
        this.onDone = onDone;
        this.modifier = modifier;
        this.textState = textState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        E.p_2 composer = (E.p_2) obj;
        int result = ((Number) obj2).intValue();
        // When the low two bits of the mask equal 2 and composer.B() is true, composition is
        // skipped through composer.P().
        if ((result & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            f0_2 textState = this.textState;
            String value = (String) textState.getValue();

            Object defaultStyle = F_2.d;
            long fontSize = g0.c_2.Q(18);
            F_2 fT = new F_2(this.textStyle.onBackground, fontSize, null, 0L, 0, 0L, 16777212);

            long role = this.textStyle.onBackground;
            L_2 actionbar = new L_2(role);

            W_2 wide = new W_2(0, 2, 119);
            // Opens a group for the remembered keyboard handler; composer.p(false) below closes
            // it, so the two calls must stay paired.
            composer.U(-67475435);
            List newActionBar = this.suggestions;
            // Each input is checked against the value last composed here, the lists through h and
            // the layout and callbacks through f; any change sets cancel.
            boolean cancel = composer.h(newActionBar);
            J0_2 stack = this.shape;
            cancel = cancel | composer.f(stack);
            j2.c_2 onDone = this.onValueChange;
            cancel = cancel | composer.f(onDone);
            Object customProps = this.trailing;
            cancel = cancel | composer.h(customProps);
            Object copy = this.leadingIcon;
            cancel = cancel | composer.f(copy);
            j2.a_2 function0 = this.onDone;
            cancel = cancel | composer.f(function0);

            // Reuses the remembered keyboard handler unless one of its inputs changed.
            Object copy3 = composer.K();
            if ((cancel) || copy3 == E.l_2.a) {
                j2.c_2 onDone1 = onDone;
                List disabledTrailing = this.trailing;
                j2.e_2 leadingIcon = this.leadingIcon;
                j2.a_2 onDone2 = this.onDone;
                // Arguments map by position onto ActionsHandler's fields: suggestions become the
                // target list, trailing the app list, shape the layout, onValueChange the target
                // callback, and leadingIcon and onDone the open-app callbacks. So a keyboard
                // action prefers the first navigation target and otherwise opens the first app.
                copy3 = new ActionsHandler(newActionBar, disabledTrailing, stack, onDone1, leadingIcon, onDone2, 0);
                // Stores the new handler so that later compositions reuse it.
                composer.e0(copy3);
            }

            j2.c_2 onKeyEvent = (j2.c_2) copy3;
            composer.p(false);

            V_2 keyboard = new V_2(61, onKeyEvent);

            p_2 composed = this.modifier;
            Q.o_2 mod = androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f);
            mod = androidx.compose.ui.focus.a_2.a(mod, composed);

            composer.U(-67486231);
            // Created only the first time; it is not rebuilt even if a different textState arrives
            // later.
            Object item = composer.K();
            if (item == E.l_2.a) {
                item = new StateSetter(textState, 7);
                composer.e0(item);
            }

            j2.c_2 onValueChange = (j2.c_2) item;
            composer.p(false);
            // Receives the remembered keyboard wrapper and value setter built above, plus a
            // composable slot built from textState.
            i_2.a(value, onValueChange, mod, false, false, fT, wide, keyboard, true, 0, 0, null, null, null, actionbar, M.f_2.b(537725328, new SettingsContent(textState, 5), composer), composer, 102236208, 196608, 15896);
        }

        return o_2.a;
    }
}
