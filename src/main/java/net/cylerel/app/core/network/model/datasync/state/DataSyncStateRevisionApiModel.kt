/*
 * Holds one revision number per sync area. Each number defaults to -1 when its key is missing from
 * the JSON the generated adapter reads.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateRevisionApiModel constructor(
    val lookupRevision: Int = -1,
    val globalRevision: Int = -1,
    val configRevision: Int = -1,
    val activityRevision: Int = -1,
    val eventRevision: Int = -1,
    val statusRevision: Int = -1,
    val incidentRevision: Int = -1,
    val incidentDataRevision: Int = -1
)
