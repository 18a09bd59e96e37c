/*
 * Base for home-screen entries that gives each entry a key and a display title by checking its
 * concrete subclass. MenuAction entries take both from their NavTarget, and PinnedApp entries take
 * both from their AppInfo.
 */
package app.home;

import app.runtime.MissingBranchError;
import app.ui2.BookUiKt;

public abstract class HomeEntry {

    /**
     * Menu keys are "menu:" followed by the item id, so id 3 gives "menu:3"; pinned apps use
     * BookUiKt.appKey. Any other subclass throws MissingBranchError.
     */
    public final String key() {
        String key;
        if (this instanceof MenuAction) {
            MenuAction action = (MenuAction) this;
            key = "menu:" + action.item.id;
        } else {
            if (!(this instanceof PinnedApp)) {
                throw new MissingBranchError(0);
            }
            PinnedApp pinned = (PinnedApp) this;
            key = BookUiKt.appKey(pinned.app);
        }

        return key;
    }

    /**
     * Uses the same subclass check as key(), so an unknown subclass throws here as well.
     */
    public final String title() {
        String title;
        if (this instanceof MenuAction) {
            MenuAction action = (MenuAction) this;
            title = action.item.title;
        } else {
            if (!(this instanceof PinnedApp)) {
                throw new MissingBranchError(0);
            }
            PinnedApp pinned = (PinnedApp) this;
            title = pinned.app.label;
        }
        return title;
    }

    /** The label under the name the icon picker's semantics read it by (UiAction kind 3). */
    public final String getLabel() {
        return title();
    }
}
