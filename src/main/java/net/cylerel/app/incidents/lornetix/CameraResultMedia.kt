package net.cylerel.app.incidents.lornetix

import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import java.io.File
import java.util.Date

/**
 * What the incident camera handed back ("INCIDENT_CAMERA_RESULT") as media attached to a form, as
 * the close and the report forms attach it: added now, a video when its file ends in .mp4.
 */
fun NavigationArgs.IncidentCameraResult.attachedMedia(): List<LorneTixActionUIModel> = results.map {
    LorneTixActionUIModel(
        it.filePath, File(it.filePath).nameWithoutExtension, null, it.capturedType, IncidentAction.ADD,
        if (it.filePath.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG, Date(), false, it.capturedDate, it.hasPOP,
    )
}
