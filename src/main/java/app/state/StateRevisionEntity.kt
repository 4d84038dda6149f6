/*
 * Per-tenant, per-user record of sync progress. It holds a nullable revision counter for each kind
 * of data, the config types already processed, and the last sync time for activities, incidents
 * and statuses.
 */
package app.state

import net.cylerel.app.core.enums.ConfigEntityType
import java.util.Date

data class StateRevisionEntity(
    val id: Long,
    val tenantId: String,
    val userId: Long,

    val lookupRevision: Int?,
    val globalRevision: Int?,

    val configRevision: Int?,
    val activityRevision: Int?,
    val eventRevision: Int?,
    val statusRevision: Int?,
    val incidentRevision: Int?,
    val incidentDataRevision: Int?,

    val processedConfigTypes: List<ConfigEntityType>,

    val lastActivitySyncDate: Date?,
    val lastIncidentSyncDate: Date?,
    val lastStatusSyncDate: Date?,
)
