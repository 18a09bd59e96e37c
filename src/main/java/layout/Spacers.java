/*
 * spacer and Spacer are one call under two spellings; both pass the composer and then the
 * modifier, in that order, to r.c_2.b.
 */
package layout;

/** SpacerKt.Spacer under a spelled-out holder. */
public abstract class Spacers {
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { r.c_2.b(composer, modifier); }
    public static void Spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { r.c_2.b(composer, modifier); }
}
