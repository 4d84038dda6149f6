/*
 * Groups per-area sync settings for config, activity, events, incidents, incident data and status.
 * Each group is nullable and defaults to null when absent. notifyDatabaseStatus defaults to false.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateSettingApiModel constructor(
    val notifyDatabaseStatus: Boolean = false,
    val configSettings: DataSyncStateConfigSettingApiModel? = null,
    val activitySettings: DataSyncStateActivitySettingApiModel? = null,
    val eventSettings: DataSyncStateEventSettingApiModel? = null,
    val incidentSettings: DataSyncStateIncidentSettingApiModel? = null,
    val incidentDataSettings: DataSyncStateIncidentDataSettingApiModel? = null,
    val statusSettings: DataSyncStateStatusSettingApiModel? = null
)
