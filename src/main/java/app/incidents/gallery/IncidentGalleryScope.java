/*
 * Singleton access point that returns the started Koin instance and holds a shared gallery view
 * model, which IncidentGalleryScopeObserver clears.
 */
package app.incidents.gallery;

public final class IncidentGalleryScope implements kj.a_2 {
    public static final IncidentGalleryScope INSTANCE;
    /**
     * Static, so one view model is shared by every caller until dispose clears it.
     */
    public static IncidentGalleryViewModel viewModel;

    @Override
    public final jj.a_2 b() {
        jj.a_2 koin = lj.a_2.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    static {
        IncidentGalleryScope scope = new IncidentGalleryScope();
        INSTANCE = scope;
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, which matches the constant hash code.
        if (this == other) {
            return true;
        }
        if (!(other instanceof IncidentGalleryScope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 109658092;
    }

    @Override
    public final String toString() {
        return "IncidentGalleryScope";
    }
}
