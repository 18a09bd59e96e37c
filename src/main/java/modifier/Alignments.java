package modifier;

/** androidx.compose.ui.Alignment.Companion under a spelled-out holder: start, a Row's Top, a Box's TopStart. */
public abstract class Alignments {
    public static final ui.HorizontalAlignment start = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());
    public static final Q.f_2 ROW_CONTENT = new Q.f_2(androidx.compose.ui.Alignment.Companion.getTop());
    public static final ui.BiasAlignment BOX_CONTENT = new ui.BiasAlignment(androidx.compose.ui.Alignment.Companion.getTopStart());
}
