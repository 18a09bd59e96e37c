/*
 * Copies the current launcher settings into MainActivity's system-bar state: r sets statusBarLight
 * from the settings value's hideStatusBar and then calls updateSystemBars.
 */
package app.home2;

import app.opds.LauncherSettings;
import com.garsavia.launcher.MainActivity;

public final class SettingsSyncJob extends c2.i_2 implements j2.e_2 {
    public final MainActivity activity;
    public final E.f0_2 settingsFlow;

    public SettingsSyncJob(MainActivity mainActivity, E.f0_2 settingsFlow, a2.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.settingsFlow = settingsFlow;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        // Each copy holds the same activity and settings holder, so r reads whatever settingsFlow
        // holds at the moment it runs.
        return new SettingsSyncJob(this.activity, this.settingsFlow, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SettingsSyncJob) f((a2.d_2) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        MainActivity mainActivity = this.activity;
        mainActivity.statusBarLight = ((LauncherSettings) this.settingsFlow.getValue()).hideStatusBar;
        mainActivity.updateSystemBars();
        return W1.o_2.a;
    }
}
