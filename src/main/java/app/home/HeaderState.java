package app.home;

import app.home2.SystemState;
import app.opds.LauncherSettings;

/** What the home header shows: the clock, date, battery and Wi-Fi state, and the header settings. */
public final class HeaderState {
    public final SystemState system;
    public final LauncherSettings settings;

    public HeaderState(SystemState system, LauncherSettings settings) {
        this.system = system;
        this.settings = settings;
    }
}
