/*
 * Holds the patch statuses; a missing "statuses" key gives an empty list.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSyncPatchMetadataApiModel(
    val statuses: List<DataSyncPatchMetadataStatusApiModel> = emptyList(),
)
