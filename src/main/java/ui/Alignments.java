/*
 * Holds shared alignment constants, each built from an Alignment.Companion value: two-way ones as
 * BiasAlignment, horizontal ones as HorizontalAlignment, and vertical ones as Q.f_2. Several names
 * repeat the same library value under another name.
 */
package ui;

/** androidx.compose.ui.Alignment.Companion under a spelled-out holder; rows default to Top, columns to Start, boxes to TopStart. */
public abstract class Alignments {
    public static final ui.BiasAlignment center = new ui.BiasAlignment(androidx.compose.ui.Alignment.Companion.getCenter());
    public static final ui.HorizontalAlignment start = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());
    public static final ui.BiasAlignment topStart = new ui.BiasAlignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final Q.f_2 centerVertically = new Q.f_2(androidx.compose.ui.Alignment.Companion.getCenterVertically());
    public static final Q.f_2 top = new Q.f_2(androidx.compose.ui.Alignment.Companion.getTop());
    /**
     * rowAlign and rowAlignment repeat top, but each is created with new, so == between any two of
     * them is false.
     */
    public static final Q.f_2 rowAlign = new Q.f_2(androidx.compose.ui.Alignment.Companion.getTop());
    public static final Q.f_2 rowAlignment = new Q.f_2(androidx.compose.ui.Alignment.Companion.getTop());
    /**
     * itemAlign centers vertically, unlike the Top-based row constants.
     */
    public static final Q.f_2 itemAlign = new Q.f_2(androidx.compose.ui.Alignment.Companion.getCenterVertically());
    public static final ui.HorizontalAlignment columnAlignment = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());
    /**
     * columnAlignment and columnAlign repeat start, so both follow layout direction and align to
     * the right under right-to-left.
     */
    public static final ui.HorizontalAlignment columnAlign = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());
    public static final ui.BiasAlignment boxAlignment = new ui.BiasAlignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    /**
     * boxAlignment and boxAlign repeat topStart as separate instances.
     */
    public static final ui.BiasAlignment boxAlign = new ui.BiasAlignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    /**
     * optionAlign is the only horizontally centered constant here, so it gives the same offset in
     * either layout direction.
     */
    public static final ui.HorizontalAlignment optionAlign = new ui.HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
}
