package Q;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.Alignment.Companion under its R8 name; R8 kept its fields in declaration order (d TopStart .. h Center .. m Top, n CenterVertically, o Start, p CenterHorizontally). */
public abstract class b_2 {
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment h = Alignment.Companion.getCenter();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final f_2 n = new f_2(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    public static final e_2 p = new e_2(Alignment.Companion.getCenterHorizontally());
}
