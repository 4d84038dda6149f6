package app.incidents.gallery

import org.koin.core.component.KoinComponent

/**
 * Keeps the gallery's view model while IncidentGalleryDestination is shown (the destination
 * builds it from Koin's definitions and clears it on leaving); the gallery's composables read it.
 */
object IncidentGalleryViewModelHolder : KoinComponent {
    var instance: IncidentGalleryViewModel? = null
}
