/*
 * Turns system-bar fitting on or off for a window; false lets content draw behind the bars.
 */
package Y0;

import android.view.Window;

// androidx.core.view.WindowCompat.Api30Impl: a is setDecorFitsSystemWindows.
public final class u_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) { androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows); }
}
