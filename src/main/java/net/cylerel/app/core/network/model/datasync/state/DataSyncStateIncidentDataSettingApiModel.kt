/*
 * Holds an incident data sync setting read from JSON; absent keys default to zero hours and all
 * flags false.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateIncidentDataSettingApiModel(
    val hoursToSync: Int = 0,
    val syncInactive: Boolean = false,
    val disable: Boolean = false,
    val alwaysUpToDate: Boolean = false
)
