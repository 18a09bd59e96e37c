/*
 * Home entry that wraps a pinned AppInfo; HomeEntry builds its key through BookUiKt.appKey and its
 * title from the app label.
 */
package app.home;

import app.catalog.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedApp extends HomeEntry {
    public final AppInfo app;

    public PinnedApp(AppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinnedApp)) return false;
        PinnedApp that = (PinnedApp) other;
        // Unlike MenuAction, this compares the AppInfo values with equals, so separate but equal
        // AppInfo objects match.
        if (!Intrinsics.areEqual(this.app, that.app)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return app.hashCode();
    }

    @Override
    public final String toString() {
        return "PinnedApp(app=" + app + ")";
    }
}
