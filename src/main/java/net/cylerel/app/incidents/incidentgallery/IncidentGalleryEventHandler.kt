/*
 * Wraps IncidentGalleryFragment's event handler as a function value, so it can be passed wherever
 * an event callback is expected.
 */
package net.cylerel.app.incidents.incidentgallery

import app.incidents.gallerymedia.IncidentGalleryEvent

/** Forwards each gallery item to [IncidentGalleryFragment.incidentGalleryEventHandler]. */
class IncidentGalleryEventHandler(private val incidentGalleryFragment: IncidentGalleryFragment) : (IncidentGalleryEvent) -> Unit {
	override fun invoke(event: IncidentGalleryEvent) {
		incidentGalleryFragment.incidentGalleryEventHandler(event)
	}
}
