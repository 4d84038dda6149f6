/*
 * Holds a single flag, disable, which is false when absent from the JSON.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateStatusSettingApiModel(
  val disable: Boolean = false,
)
