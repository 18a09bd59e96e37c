/*
 * Home entry that wraps a menu NavTarget; HomeEntry builds its key from the item id and its title
 * from the item title.
 */
package app.home;

import app.catalog.NavTarget;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAction extends HomeEntry {
    public final NavTarget item;

    public MenuAction(NavTarget item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuAction)) return false;
        MenuAction that = (MenuAction) other;
        // Equality is by reference: two MenuActions match only when they hold the same NavTarget
        // instance. hashCode uses item.hashCode().
        return this.item == that.item;
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public final String toString() {
        return "MenuAction(item=" + item + ")";
    }
}
