package widgets;

import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

/** Restart block of BookUiKt.statusBar: calls it again with the same arguments. */
public final class StatusBarRestart implements Function2 {
    public final String title;
    public final String clock;
    public final int battery;
    public final boolean statusFlag;
    public final boolean wifiConnected;
    public final boolean showTitle;
    public final boolean showClock;
    public final boolean showBattery;
    public final boolean showWifi;
    public final Function0 onTitleClick;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public StatusBarRestart(String title, String clock, int battery, boolean statusFlag, boolean wifiConnected, boolean showTitle, boolean showClock,
            boolean showBattery, boolean showWifi, Function0 onTitleClick, Modifier modifier, int changed, int changed1) {
        this.title = title;
        this.clock = clock;
        this.battery = battery;
        this.statusFlag = statusFlag;
        this.wifiConnected = wifiConnected;
        this.showTitle = showTitle;
        this.showClock = showClock;
        this.showBattery = showBattery;
        this.showWifi = showWifi;
        this.onTitleClick = onTitleClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Number) changedObj).intValue();
        BookUiKt.statusBar(this.title, this.clock, this.battery, this.statusFlag, this.wifiConnected, this.showTitle, this.showClock, this.showBattery,
                this.showWifi, this.onTitleClick, this.modifier, (Composer) composer, E.d_2.U(this.changed | 1), E.d_2.U(this.changed1));
        return Unit.INSTANCE;
    }
}
