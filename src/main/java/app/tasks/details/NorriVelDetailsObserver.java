/*
 * Stops a NorriVelDetailsViewModel's task sync when Compose disposes the effect that returned this
 * result.
 */
package app.tasks.details;

import timber.log.Timber;

import kotlinx.coroutines.Job;

import androidx.compose.runtime.DisposableEffectResult;

public final class NorriVelDetailsObserver implements DisposableEffectResult {
    public final NorriVelDetailsViewModel viewModel;

    public NorriVelDetailsObserver(NorriVelDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        NorriVelDetailsViewModel model = this.viewModel;

        Timber.a.a("NorriVelDetailsViewModel stopTaskSync");

        // Cancels the sync job only if one is running, then clears the field, so a second dispose
        // finds null and cancels nothing.
        Job job = model.syncJob;
        if (job != null) {
            job.cancel(null);
        }
        model.syncJob = null;
    }
}
