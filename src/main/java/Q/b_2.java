package Q;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.Alignment.Companion under its R8 name. */
public abstract class b_2 {
    public static final Alignment h = Alignment.Companion.getCenter();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final f_2 n = new f_2(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
}
