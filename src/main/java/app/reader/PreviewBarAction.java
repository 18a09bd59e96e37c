/*
 * View update callback for the preview footer. Each call refreshes the page state, then binds
 * fixed sample values to the bar, together with the live battery level and the slot value the
 * caller supplies.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import app.reader.compose.ReaderComposables;

/** Binds sample status bar values to the preview footer view. */
public final class PreviewBarAction implements j2.c_2 {
    public final ReaderSettings settings;
    public final ReaderHost activity;
    public final int slot;
    public final E.j0_2 pageState;

    public PreviewBarAction(ReaderSettings settings, ReaderHost host, int index, E.j0_2 state) {
        this.settings = settings;
        this.activity = host;
        this.slot = index;
        this.pageState = state;
    }

    @Override
    public final Object o(Object obj) {
        ProgressFooterView progressFooterView = (ProgressFooterView) obj;
        k2.h_2.e(progressFooterView, "bar");
        ReaderComposables.refreshState(pageState);
        ReaderSettings settings = this.settings;
        // A statusTitle of 0 shows "Example Book" and 1 shows "Example Chapter". Any other value
        // shows an empty title.
        int index = settings.getInt(ReaderSettings.statusTitle);
        // The cast requires the host to be a ReaderActivity. A null battery level falls back to
        // 80.
        Integer battery = ((ReaderActivity) activity).batteryLevel;
        SettingItem item = new SettingItem(
                index != 0 ? index != 1 ? "" : "Example Chapter" : "Example Book",
                8, 32, 75, battery != null ? battery.intValue() : 80, false);
        // In ReaderListItem the slot is the argb colour derived from onBackground.
        progressFooterView.bind(settings, item, slot);
        return W1.o_2.a;
    }
}
