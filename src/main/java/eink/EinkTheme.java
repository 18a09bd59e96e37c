/*
 * Composable that provides an e-ink palette and Metrics to its content. ProvideTheme resolves the
 * Appearance to light or dark: LIGHT and DARK directly, SYSTEM from the night bits of the current
 * Configuration. It then passes the chosen EinkColors through lightLocal and the metrics through
 * darkLocal around content. When no argument changed it skips the body. When the composer returns
 * a scope, it stores an ImageGetter built from the call's arguments on it.
 */
package eink;

import app.catalog.Appearance;
import app.home.StartupDefaults;
import app.theme.ImageGetter;

import E.Y0_2;
import E.p_2;
import E.s0_2;
import E.u0_2;

import M.a_2;

import W1.d_2;

import X.F_2;
import X.r_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class EinkTheme {
    public static final EinkColors lightColors = new EinkColors(r_2.c, r_2.b, r_2.c, r_2.b,
            F_2.d(4282664004L), F_2.d(4278190080L), false);

    public static final EinkColors darkColors;
    public static final Y0_2 lightLocal;
    public static final Y0_2 darkLocal;

    public static final void ProvideTheme(Appearance appearance, Metrics metrics, a_2 content, p_2 composer,
            int changed, int defaults) {
        
        composer.W(1628343929);
        int dirty;
        // Unless the caller already supplied change bits for appearance (mask 6), the composer
        // decides: 4 if it reports a change, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.f(appearance) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int metricsDefault = defaults & 2;
        // Bit 2 of defaults means metrics was omitted; its change bits are then forced to 48, and
        // a default Metrics is built below.
        if (metricsDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.f(metrics) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }

        // Example: when nothing changed, dirty is 2 | 16 | 128 = 146, and masking with 147 (which
        // also holds bit 1) still gives 146, so the body can be skipped.
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            if (metricsDefault != 0) {
                metrics = new Metrics();
            }

            composer.U(1378127569);
            boolean dark;
            if (appearance == Appearance.LIGHT) {
                dark = false;
            } else if (appearance == Appearance.DARK) {
                dark = true;
            } else if (appearance == Appearance.SYSTEM) {
                // uiMode & 48 isolates the night-mode bits, and 32 means night mode is on.
                dark = (((Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode
                        & 48) == 32;
            } else {
                throw new d_2(0);
            }
            composer.p(false);
            EinkColors colors;
            if (dark) {
                colors = darkColors;
            } else {
                colors = lightColors;
            }

            // Example: content's change bit 256 shifted right by 3 becomes 32, inside mask 112,
            // and 8 is added.
            E.d_2.b(new s0_2[]{lightLocal.a(colors), darkLocal.a(metrics)}, content, composer,
                    (dirty >> 3 & 112) | 8);
        }

        u0_2 scope = composer.t();
        if (scope != null) {
            // metrics holds the resolved value here, so after an omitted argument the default
            // built above is passed along.
            scope.d = new ImageGetter(appearance, metrics, content, changed, defaults, 1);
        }

    }

    static {

        darkColors = new EinkColors(r_2.b, r_2.c, r_2.b, r_2.c, F_2.d(4290493371L), F_2.d(4294967295L),
                true);
        StartupDefaults colorsDefault = new StartupDefaults(3);

        lightLocal = new Y0_2(colorsDefault);
        StartupDefaults metricsDefault = new StartupDefaults(4);

        darkLocal = new Y0_2(metricsDefault);
    }

    /** The same locals under the names the screens read: colors is lightLocal, metrics is darkLocal. */
    public static final Y0_2 colors = lightLocal;
    public static final Y0_2 metrics = darkLocal;
}
