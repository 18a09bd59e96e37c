/*
 * Value type for one settings shortcut: a display label, an icon name and an Android settings
 * intent action string, with field-wise equality, hashing and a readable toString.
 */
package app.update;

import app.loader.PathUtils;
import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPanel {
    public final String action;
    public final String icon;
    public final String label;

    public SettingsPanel(String label, String icon, String action) {
        this.label = label;
        this.icon = icon;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsPanel)) {
            return false;
        }
        SettingsPanel settingsPanel = (SettingsPanel) obj;
        // Equality covers all three fields and compares them null-safely.
        if (!Intrinsics.areEqual(this.label, settingsPanel.label) || !Intrinsics.areEqual(this.icon, settingsPanel.icon) || !Intrinsics.areEqual(this.action, settingsPanel.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on action and label directly, so both must be non-null; icon is passed
        // through combineHash instead.
        return this.action.hashCode() + ComposeUtils.combineHash(this.label.hashCode() * 31, 31, this.icon);
    }

    @Override
    public final String toString() {
        // The printed prefix is Panel rather than the class name.
        StringBuilder sb = new StringBuilder("Panel(label=");
        sb.append(this.label);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", action=");
        return PathUtils.appendString(sb, this.action, ")");
    }
}
