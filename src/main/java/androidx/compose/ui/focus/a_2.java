package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

// androidx.compose.ui.focus.FocusRequesterModifierKt under its R8 name: a is Modifier.focusRequester(requester).
public final class a_2 {
    public static Q.o_2 a(Modifier modifier, V.p_2 requester) { return Q.o_2.wrap(FocusRequesterModifierKt.focusRequester(Q.o_2.unwrap(modifier), requester.real)); }
}
