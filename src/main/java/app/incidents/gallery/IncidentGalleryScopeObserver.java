/*
 * When the composition effect is disposed, logs that the scope is closing and clears the shared
 * gallery view model.
 */
package app.incidents.gallery;

import androidx.compose.runtime.DisposableEffectResult;

import timber.log.Timber;

public final class IncidentGalleryScopeObserver implements DisposableEffectResult {

    @Override
    public final void dispose() {
        IncidentGalleryScope.INSTANCE.getClass();
        Timber.a.a("IncidentGalleryScope close");
        IncidentGalleryScope.viewModel = null;
    }
}
