/*
 * Action mode callback for text selection that shows an empty menu and records the active mode on
 * the activity. When the mode ends, it clears that record, hides the selection bar, and re-anchors
 * the paged view.
 */
package app.reader;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.home.StartupDefaults;
import com.garsavia.launcher.reader.ReaderActivity;

public final class SelectionActionCallback implements ActionMode.Callback {
    public final ReaderActivity activity;

    public SelectionActionCallback(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        k2.h_2.e(actionMode, "mode");
        k2.h_2.e(menuItem, "item");
        // Every item click returns false, so none is handled here.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        k2.h_2.e(actionMode, "mode");
        k2.h_2.e(menu, "menu");
        // The mode is stored so the activity can reach it until onDestroyActionMode sets it back
        // to null.
        activity.actionMode = actionMode;
        // The menu is cleared here and again in onPrepareActionMode, so no entries are shown.
        // Returning true keeps the mode active.
        menu.clear();
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        k2.h_2.e(actionMode, "mode");
        ReaderActivity readerActivity = activity;
        readerActivity.actionMode = null;
        View viewOperand = readerActivity.selectionMenu;
        // A null selection bar makes k2.h_2.h("selectionBar") run and then throws.
        if (viewOperand == null) {
            k2.h_2.h("selectionBar");
            throw null;
        }
        // The value 8 is View.GONE, which hides the bar and frees its layout space.
        viewOperand.setVisibility(8);
        // Only paged mode scrolls back to the current top character offset after the selection
        // ends.
        if (readerActivity.isPagedMode()) {
            readerActivity.scrollToLine(readerActivity.getTopCharOffset(), new StartupDefaults(6));
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        k2.h_2.e(actionMode, "mode");
        k2.h_2.e(menu, "menu");
        menu.clear();
        return true;
    }
}
