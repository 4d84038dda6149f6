/*
 * Holds an event sync setting read from JSON, with a default for every property so absent keys
 * still work.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateEventSettingApiModel(
    val hoursToSync: Int = 0,
    val eventTypes: List<String> = listOf(),
    val disable: Boolean = false
)
