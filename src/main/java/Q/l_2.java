package Q;

import androidx.compose.ui.Modifier;

/** androidx.compose.ui.Modifier.Companion under its R8 name: a is the empty Modifier. */
public final class l_2 extends o_2 {
    public static final l_2 a = new l_2();

    private l_2() { super(Modifier.Companion); }
}
