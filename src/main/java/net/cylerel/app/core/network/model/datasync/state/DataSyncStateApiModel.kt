/*
 * Top-level sync state: an optional user id, revision and settings, each null when absent.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncStateApiModel(
    val userId: Long? = null,
    val revision: DataSyncStateRevisionApiModel? = null,
    val settings: DataSyncStateSettingApiModel? = null
)
