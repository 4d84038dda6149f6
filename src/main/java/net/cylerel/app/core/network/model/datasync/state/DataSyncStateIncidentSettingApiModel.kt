/*
 * Settings for incident sync, serialized by Moshi. The constructor defaults are the values the
 * adapter uses for any key missing from the JSON.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateIncidentSettingApiModel constructor(
    val hoursToSync: Int = 0,
    val closedIncidentsHoursToSync: Int = 0,
    val disable: Boolean = false,
    val supportMultipart: Boolean = true,
    val ignoreInitialSync: Boolean = false,
    val alwaysUpToDate: Boolean = false
)
