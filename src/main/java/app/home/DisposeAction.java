/*
 * Runs one of ten cleanup steps when a disposable is disposed, chosen by the variant stored with
 * the target object. Each branch casts target to the type it needs, so variant and target must be
 * built as a matching pair. Any variant above 8 or below 0 unsubscribes a Subscription.
 */
package app.home;

import android.appwidget.AppWidgetHost;

import activity.BackCallback;
import activity.LauncherHolder;
import app.compose.Disposable;
import app.loader.Subscription;
import backhandler.Cancellable;
import kotlin.Unit;
import platform.ComposeViewHolder;
import platform.ViewComposition;
import result.RegisteredLauncher;
import state.FocusHolder;
import state.PendingQueue;
import state.SelectionHolder;
import window.DialogLayout;
import window.DialogWrapper;
import window.PopupLayout;

import java.util.Iterator;

public final class DisposeAction implements Disposable {

    public final int variant;

    public final Object target;

    public DisposeAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((AppWidgetHost) this.target).stopListening();
                return;
            case 1:
                // The inner composition is disposed only when present, and the field is cleared
                // afterwards, so a second dispose finds null and only requests layout again.
                DialogWrapper dialog = (DialogWrapper) this.target;
                dialog.dismiss();
                DialogLayout dialogLayout = dialog.dialogLayout;
                ViewComposition composition = dialogLayout.composition;
                if (composition != null) {
                    composition.dispose();
                }
                dialogLayout.composition = null;
                dialogLayout.requestLayout();
                return;
            case 2:
                // Same teardown as the dialog case, after which the popup view is removed from its
                // WindowManager at once through removeViewImmediate.
                PopupLayout popup = (PopupLayout) this.target;
                ViewComposition popupComposition = popup.composition;
                if (popupComposition != null) {
                    popupComposition.dispose();
                }
                popup.composition = null;
                popup.requestLayout();
                androidx.lifecycle.K_2.i(popup, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            case 3:
                // Throws IllegalStateException when no launcher was ever assigned; otherwise the
                // launcher's key is unregistered from its registry.
                RegisteredLauncher registered = ((LauncherHolder) this.target).launcher;
                Unit unit;
                if (registered != null) {
                    registered.registry.unregister(registered.key);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            case 4:
                // Cancels each Cancellable in the callback's collection, in iteration order.
                Iterator it = ((BackCallback) this.target).cancellables.iterator();
                while (it.hasNext()) {
                    ((Cancellable) it.next()).cancel();
                }
                return;
            case 5:
                ((ComposeViewHolder) this.target).owner.release();
                return;
            case 6:
                ((SelectionHolder) this.target).selection = null;
                return;
            case 7:
                ((FocusHolder) this.target).focused = null;
                return;
            case 8:
                // The size is read once before the loop, so the number of pops is fixed at that
                // count. For example, three queued entries give exactly three pop calls, even if
                // pop changes the list.
                PendingQueue queue = (PendingQueue) this.target;
                int size = queue.entries.size();
                for (int i = 0; i < size; i++) {
                    queue.pop();
                }
                return;
            default:
                ((Subscription) this.target).unsubscribe();
                return;
        }
    }
}
