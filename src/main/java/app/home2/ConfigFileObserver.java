/*
 * Watches a path for file events and calls startTimer(1500) on the owning HomeViewModel for each
 * event that carries a file name.
 */
package app.home2;

import android.os.FileObserver;

public final class ConfigFileObserver extends FileObserver {
    public final HomeViewModel owner;

    public ConfigFileObserver(HomeViewModel owner, String path) {
        // 970 = MODIFY | CLOSE_WRITE | MOVED_FROM | MOVED_TO | CREATE | DELETE
        super(path, 970);
        this.owner = owner;
    }

    @Override // android.os.FileObserver
    public final void onEvent(int i, String str) {
        // Events with a null name, or a name for which s2.j_2.Z returns true, do not start the
        // timer.
        if (str == null || s2.j_2.Z(str)) {
            return;
        }
        owner.startTimer(1500L);
    }
}
