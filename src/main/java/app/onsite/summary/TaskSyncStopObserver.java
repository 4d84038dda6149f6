/*
 * Disposal handler for a Compose effect that stops the view model's task sync: it logs the stop,
 * cancels the running sync job if there is one and clears the reference.
 */
package app.onsite.summary;

import androidx.compose.runtime.DisposableEffectResult;
import kotlinx.coroutines.Job;
import timber.log.Timber;

public final class TaskSyncStopObserver implements DisposableEffectResult {
    public final OnSiteSummaryViewModel viewModel;

    public TaskSyncStopObserver(OnSiteSummaryViewModel onSiteSummaryViewModel) {
        this.viewModel = onSiteSummaryViewModel;
    }

    @Override
    public final void dispose() {
        OnSiteSummaryViewModel onSiteSummaryViewModel = this.viewModel;
        Timber.Forest.d("OnSiteSummaryViewModel stopTaskSync", new Object[0]);
        Job createTagContentUpdater = onSiteSummaryViewModel.taskSyncJob;
        // The null check makes repeated disposal harmless: a second dispose finds the field
        // already null and cancels nothing.
        if (createTagContentUpdater != null) {
            createTagContentUpdater.cancel(null);
        }
        onSiteSummaryViewModel.taskSyncJob = null;
    }
}
