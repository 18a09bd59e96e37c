/*
 * Gets the composition's WindowInsetsHolder through the composer, always passing 0 as the changed
 * value. Only its status bar insets are kept, read once into the final statusBars field when the
 * wrapper is built.
 */
package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** androidx.compose.foundation.layout.WindowInsetsHolder.current() under a spelled-out name, with its statusBars. */
public final class InsetsAccess {
    public final WindowInsets statusBars;

    public InsetsAccess(WindowInsetsHolder real) { this.statusBars = real.getStatusBars(); }

    public static InsetsAccess current(Composer composer) { return new InsetsAccess(WindowInsetsHolder.Companion.current(composer, 0)); }
}
