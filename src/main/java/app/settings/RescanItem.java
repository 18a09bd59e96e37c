/*
 * Draws the library rescan card in a lazy list. Its subtitle shows the current book count, and the
 * click runs a ViewModelActions action on the view model. The callback is cached in the composer
 * and rebuilt only when the view model instance changes.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.TriCallback;
import app.home.ViewModelActions;
import app.home2.HomeViewModel;
import app.launcher.ui.LauncherComposables;
import app.lazy.ItemScope;

public final class RescanItem implements TriCallback {
    public final int $bookCount;
    public final HomeViewModel $viewModel;

    public RescanItem(int i, HomeViewModel homeViewModel) {
        this.$bookCount = i;
        this.$viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope itemScope = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Matching change flags on a skippable pass leave the card as it was composed before.
        if ((intValue & 17) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // A count of 1 gives "1 books found". The label is rebuilt on every pass that is not
            // skipped, so it follows the current count without being remembered.
            String str = this.$bookCount + " books found";
            composer.startReplaceGroup(2017663214);
            HomeViewModel homeViewModel = this.$viewModel;
            // Only the view model keys the cached callback, so a change in the count alone reuses
            // the existing ViewModelActions.
            boolean changed = composer.changedInstance(homeViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ViewModelActions(6, homeViewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endGroup(false);
            LauncherComposables.ActionCard("Rescan Library", str, "rotate_cw", onClick, composer, 390);
        }
        return unit;
    }
}
