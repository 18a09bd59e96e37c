package V;

// androidx.compose.ui.focus.FocusRequester (a final class) under its R8 name: a wrapper; b is requestFocus, real goes to Modifier.focusRequester
public final class p_2 {
    public final androidx.compose.ui.focus.FocusRequester real = new androidx.compose.ui.focus.FocusRequester();

    public final void b() { real.requestFocus(); }
}
