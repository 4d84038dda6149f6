package app.config.model

import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import java.util.Date

/**
 * One photo or video of an incident as the gallery shows it: [contentUuid] is the content's id
 * (an after photo names its before photo's), [url] its file or link.
 */
data class LorneTixItem(
    val contentUuid: String,
    val url: String?,
    val mimeType: String?,
    val captured: IncidentContentCapturedType,
    val dateAdded: Date?,
)
