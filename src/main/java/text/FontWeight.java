/*
 * Wraps a Compose font weight in a class of its own and offers shared weight constants; callers
 * read the library value back through real.
 */
package text;

/** androidx.compose.ui.text.font.FontWeight under a spelled-out name, around the library's weight (C0.m_2 extends it). */
public class FontWeight {
    public static final FontWeight normal = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
    public static final FontWeight medium = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());
    public static final FontWeight bold = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    /**
     * The upper-case names alias the lower-case instances, so NORMAL == normal holds by reference.
     */
    public static final FontWeight NORMAL = normal;
    public static final FontWeight SEMI_BOLD = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
    public static final FontWeight BOLD = bold;
    public final androidx.compose.ui.text.font.FontWeight real;

    public FontWeight(androidx.compose.ui.text.font.FontWeight real) { this.real = real; }
    /**
     * Static fields initialise in textual order, so medium is already set when MEDIUM copies it
     * and MEDIUM is never null.
     */
    public static final FontWeight MEDIUM = medium;
}
