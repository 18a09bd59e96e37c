/*
 * Immutable value describing one launchable app entry: a package and activity name, a label, an
 * optional Compose Painter icon and an int category. Equality and hashing cover all five fields,
 * so two entries match only when every field matches, the icon included.
 */
package app.catalog;

import androidx.compose.ui.graphics.painter.Painter;
import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public final String activityName;
    public final int category;
    public final Painter icon;
    public final String label;
    public final String packageName;

    /**
     * Only label is checked for null here; packageName, activityName and icon are stored as given.
     */
    public AppInfo(String packageName, String activityName, String label, Painter icon, int category) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
        this.icon = icon;
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        return Intrinsics.areEqual(this.packageName, appInfo.packageName) && Intrinsics.areEqual(this.activityName, appInfo.activityName) && Intrinsics.areEqual(this.label, appInfo.label) && Intrinsics.areEqual(this.icon, appInfo.icon) && this.category == appInfo.category;
    }

    /**
     * Feeds packageName, activityName and label into ComposeUtils.combineHash with 31, then adds
     * the icon hash, or 0 when icon is null, multiplies by 31 and adds the category, which is the
     * order equals compares the fields in.
     */
    public final int hashCode() {
        int combineHash = ComposeUtils.combineHash(ComposeUtils.combineHash(this.packageName.hashCode() * 31, 31, this.activityName), 31, this.label);
        Painter appIcon = this.icon;
        return Integer.hashCode(this.category) + ((combineHash + (appIcon == null ? 0 : appIcon.hashCode())) * 31);
    }

    public final String toString() {
        return "AppInfo(packageName=" + this.packageName + ", activityName=" + this.activityName + ", label=" + this.label
                + ", icon=" + this.icon + ", category=" + this.category + ")";
    }
}
