package app.modifier;

/** androidx.compose.ui.Alignment.Companion under a spelled-out holder: a Column's Start, a Row's Top. */
public abstract class Alignments {
    public static final ui.HorizontalAlignment columnAlignment = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());
    public static final Q.f_2 rowAlignment = new Q.f_2(androidx.compose.ui.Alignment.Companion.getTop());
}
