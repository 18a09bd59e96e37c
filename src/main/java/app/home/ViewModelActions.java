/*
 * Runs a no-argument action on a HomeViewModel chosen by kind. Kind 0 starts ClearCacheJob and
 * kind 5 starts ReloadJob in the view model's scope. Every other kind, including out-of-range
 * values, calls refresh() directly.
 */
package app.home;

import app.coroutines.CoroutineLauncher;
import app.home2.ClearCacheJob;
import app.home2.HomeViewModel;
import app.viewmodel.ReloadJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-argument HomeViewModel actions selected by kind. */
public final class ViewModelActions implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    public ViewModelActions(int kind, HomeViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The coroutine kinds return before their job completes, so a caller cannot assume
                // the cache is already cleared or the reload has already finished.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new ClearCacheJob(viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 4 and the default branch all go through the same synchronous
                // refresh() call.
                viewModel.refresh();
                return Unit.INSTANCE;
            case 2:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 3:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 4:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 5:
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new ReloadJob(viewModel, null, null), 3);
                return Unit.INSTANCE;
            default:
                viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
