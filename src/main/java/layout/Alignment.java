package layout;

/** Merged holder under a spelled-out name: top is Arrangement.Top (a column's), centerVertically Alignment.CenterVertically. */
public abstract class Alignment {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final Q.f_2 centerVertically = new Q.f_2(androidx.compose.ui.Alignment.Companion.getCenterVertically());
}
