/*
 * Holds one content item: its file, mime type, capture kind and date, starred flag, beforeUuid and
 * POP flag, with the action applied.
 */
package app.incident2

import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

data class IncidentEventContentBuilderModel(
    val uuid: String?,
    val mimeType: String?,
    val filePath: String?,
    val beforeUuid: String?,
    val starred: Boolean,
    val captured: IncidentContentCapturedType,
    val action: IncidentAction,
    val capturedDate: Date,
    val hasPOP: Boolean
)
