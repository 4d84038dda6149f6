/*
 * Sync settings for an activity: an hour count, a list of hour-setting entries and four flags,
 * where only supportMultipart defaults to true.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateActivitySettingApiModel(
    val hoursToSync: Int = 0,
    val hoursSettings: List<DataSyncStateActivityHourSettingApiModel> = emptyList(),
    val disable: Boolean = false,
    val supportMultipart: Boolean = true,
    val ignoreInitialSync: Boolean = false,
    val optimisedSync: Boolean = false,
)
