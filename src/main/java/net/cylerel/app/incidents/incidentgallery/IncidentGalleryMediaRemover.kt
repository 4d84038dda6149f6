package net.cylerel.app.incidents.incidentgallery

import app.incidents.gallery.IncidentGalleryViewModel

/** Removes the media with the given file path from the gallery view model. */
class IncidentGalleryMediaRemover(private val incidentGalleryViewModel: IncidentGalleryViewModel) : (String) -> Unit {
	/**
	 * Lets removal be passed wherever a (String) -> Unit callback is expected.
	 */
	override fun invoke(path: String) {
		incidentGalleryViewModel.removeMedia(path)
	}
}
