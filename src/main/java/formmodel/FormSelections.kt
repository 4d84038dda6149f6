package formmodel

import app.form.IncidentBase
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority

/** An incident picked in a form's incident widget: its uuid, and its name once read. */
data class SelectedIncident(
    override val incidentUuid: String,
    override val incidentName: String? = null,
) : IncidentBase() {
    override val incidentPriority: IncidentPriority get() = IncidentPriority.NONE
    override val incidentLocation: String? get() = null
    override val dalviRoNames: List<String> get() = emptyList()
}

/** A photo or video taken for a form's media widget: its file, when it was taken, and the camera's flag for it. */
data class IncidentMedia(val uri: String, val capturedAt: Date, val isVideo: Boolean)
