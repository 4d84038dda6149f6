package app.incidents.gallery;

import androidx.compose.runtime.J_2;

import timber.log.Timber;

public final class IncidentGalleryScopeObserver implements J_2 {

    @Override
    public final void a() {
        // Drops the static view model so a later gallery scope cannot reuse it.
        IncidentGalleryScope.INSTANCE.getClass();
        Timber.a.a("IncidentGalleryScope close");
        IncidentGalleryScope.viewModel = null;
    }
}
