/*
 * Clean-up half of a Compose disposable effect: when disposed it stops the home view model's
 * navigator, then cancels and forgets any pending refresh job on that same view model.
 */
package app.home;

import androidx.compose.runtime.DisposableEffectResult;
import kotlinx.coroutines.Job;

public final class CancelTaskSyncObserver implements DisposableEffectResult {
    public final HomeViewModel $viewModel;

    public CancelTaskSyncObserver(HomeViewModel homeViewModel) {
        this.$viewModel = homeViewModel;
    }

    @Override
    public final void a() {
        HomeViewModel homeViewModel = this.$viewModel;
        homeViewModel.navigator.stop();
        Job job = homeViewModel.pendingRefresh;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the field after cancelling means a later dispose finds no job and skips the
        // cancel.
        homeViewModel.pendingRefresh = null;
    }
}
