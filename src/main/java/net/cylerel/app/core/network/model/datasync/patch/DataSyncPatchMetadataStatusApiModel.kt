/*
 * Describes one patch status; absent keys leave type null, both revisions at -1 and upToDate
 * false.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.datasync.DataSyncPatchType

@JsonClass(generateAdapter = true)
data class DataSyncPatchMetadataStatusApiModel(
    val type: DataSyncPatchType? = null,
    val serverRevision: Int = -1,
    val clientRevision: Int = -1,
    val upToDate: Boolean = false,
)
