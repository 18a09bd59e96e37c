/*
 * Holds two alignment constants, one read from Compose's Alignment companion and one from
 * layout.Alignment.
 */
package app.ui;

/** androidx.compose.ui.Alignment's constants under a spelled-out holder. */
public abstract class Alignment {
    public static final androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
    public static final Q.f_2 centerVertically = layout.Alignment.centerVertically;
}
