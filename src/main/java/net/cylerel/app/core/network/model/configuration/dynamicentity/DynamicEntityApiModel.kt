/*
 * Holds one dynamic entity exchanged over the network, a name and value plus a list of key-value
 * metadata entries; every field defaults to zero, empty or NONE.
 */
package net.cylerel.app.core.network.model.configuration.dynamicentity

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus

@JsonClass(generateAdapter = true)
data class DynamicEntityApiModel(
    val id: Long = 0L,
    val uuid: String = "",
    val status: ActivityStatus = ActivityStatus.NONE,
    val formReportId: Long = 0L,
    val parentEntityId: Long = 0L,
    val entityName: String = "",
    val entityValue: String = "",
    val metaData: List<DynamicMetaDataApiModel> = emptyList(),
)
