/*
 * Supplies initial values for home-screen state, chosen by kind: three fresh mutable states, a
 * shared light colour palette, a new Metrics, or the permission setup step list.
 */
package app.home;

import app.catalog.ui.ArrayUtils;
import app.compose.ComposeUpdater;
import app.compose.EmptyComposerKey;
import com.garsavia.launcher.PermissionSetupActivity;
import eink.EinkTheme;
import eink.Metrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Initial-value providers selected by kind. */
public final class StartupDefaults implements Function0 {
    public final int kind;

    public StartupDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                 // Kinds 0 to 2 each build a new mutable state on every call, starting at
                 // "Library", Screen.HOME and false respectively.
                 return ComposeUpdater.mutableStateOf("Library", EmptyComposerKey.INSTANCE);
            case 1:
                 return ComposeUpdater.mutableStateOf(Screen.HOME, EmptyComposerKey.INSTANCE);
            case 2:
                 return ComposeUpdater.mutableStateOf(Boolean.FALSE, EmptyComposerKey.INSTANCE);
            case 3:
                 // Kind 3 returns the shared EinkTheme.lightColors object rather than a new one.
                 return EinkTheme.lightColors;
            case 4:
                 return new Metrics();
            case 5:
                 {
                     int stepIndex = PermissionSetupActivity.INITIAL_STEP;
                     // Steps are returned in this fixed order: storage, wifi, home, then the three
                     // tips.
                     return ArrayUtils.toList(new String[] { "storage", "wifi", "home", "tip-apps", "tip-stats", "tip-home" });
                 }
            default:
                 // Any kind outside 0 to 5 yields Unit.
                 Unit unit;
                 unit = Unit.INSTANCE;
                 return unit;
        }
    }
}
