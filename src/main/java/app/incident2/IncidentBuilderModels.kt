package app.incident2

import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

/*
 * The parts of an incident change as IncidentUpdater and the screens hand them to
 * IncidentEventBuilder. Each carries the action (ADD, UPDATE, REMOVE) of the change.
 */

/** A comment ("ZenroVel"): a new one has no uuid yet. */
data class ZenroVelBuilderModel(
    val uuid: String? = null,
    val comment: String?,
    val action: IncidentAction,
) {
    /** A reply's message as the reply templates screen names it. */
    constructor(message: String, action: IncidentAction) : this(null, message, action)
}

/** A category ("DalviRo") by its server id, with the groups the category tags. */
data class DalviRoBuilderModel(
    val externalId: Long,
    val action: IncidentAction,
    val groups: List<Long>,
)

/** A tagged (mentioned) group or user. */
data class IncidentTaggedBuilderModel(
    val groupId: Long?,
    val userId: Long?,
    val action: IncidentAction,
)

/** A location pin, on a map floor when it has one. */
data class IncidentLocationBuilderModel(
    val latitude: Double?,
    val longitude: Double?,
    val mapFloorId: Long?,
    val uuid: String?,
    val action: IncidentAction,
)

/** A corrective action (the note a close carries); aiGenerated when the AI wrote it. */
data class IncidentCorrectiveActionBuilderModel(
    val aiGenerated: Boolean? = null,
    val notes: String? = null,
    val uuid: String? = null,
    val action: IncidentAction,
)

/** A form (report) attached to the incident. */
data class IncidentFormBuilderModel(
    val formId: Long,
    val fillId: String?,
)

/**
 * A photo or video: a new one has the local [filePath] it is uploaded from; [beforeUuid] pairs an
 * "after" picture with its "before" one.
 */
data class IncidentContentBuilderModel(
    val uuid: String?,
    val mimeType: String?,
    val filePath: String?,
    val beforeUuid: String?,
    val starred: Boolean,
    val capturedDate: Date?,
    val contentCapturedType: IncidentContentCapturedType,
    val action: IncidentAction,
    val hasPop: Boolean?,
)

/** IncidentUpdater's name for a photo or video of the change. */
typealias IncidentContent = IncidentContentBuilderModel

/** A photo or video of an event to upload: its content uuid, local file, capture date and PoP flag. */
data class IncidentMedia(
    val id: String?,
    val fileUri: String?,
    val createdAt: Date?,
    val fromCamera: Boolean,
)
