/*
 * Immutable record of one incident: its uuid and server id, optional name, description, owner and
 * dates, typed priority, status and source, the linked category ids, and flags for attached video
 * and image.
 */
package app.database.callables

import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus

data class IncidentEntity(
    val uuid: String,
    val serverId: Long,
    val creationType: CreationType,
    val name: String?,
    val description: String?,
    val userId: Long?,
    val createdDate: Date?,
    val modifiedDate: Date?,
    val lastReopenedDate: Date?,
    val priority: IncidentPriority,
    val status: IncidentStatus,
    val categoryIds: List<Long>,
    val source: IncidentSource,
    val sourceMetadata: String?,
    val lastSyncDate: Date?,
    val hasVideo: Boolean,
    val hasImage: Boolean,
)
