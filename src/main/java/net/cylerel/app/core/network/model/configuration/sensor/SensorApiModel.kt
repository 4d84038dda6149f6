/*
 * Holds one sensor record as carried in JSON. Every property is nullable and defaults to null, so
 * any subset of keys can be read or built. Its JSON conversion is done by
 * SensorApiModelJsonAdapter.
 */
package net.cylerel.app.core.network.model.configuration.sensor

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.network.model.content.ContentsApiModel

/**
 * With generateAdapter set, Moshi finds the adapter by looking for a class named
 * SensorApiModelJsonAdapter in this package, so renaming or moving either class breaks that
 * lookup.
 */
@JsonClass(generateAdapter = true)
data class SensorApiModel(
    val id: Long? = null,
    val nodeId: Long? = null,
    val uuid: String? = null,
    val serialNfc: String? = null,
    val name: String? = null,
    val type: SensorType? = null,
    val contents: ContentsApiModel? = null,
    val beaconUuid: String? = null,
    val majorBeaconId: Int? = null,
    val minorBeaconId: Int? = null,
    val modifiedBy: String? = null,
    val modifiedDate: Date? = null,
    val status: ActivityStatus? = null,
    val mapFloorId: Long? = null,
    val createdBy: String? = null,
    val createdDate: Date? = null,
    val description: String? = null,
    val identifier: String? = null,
    val location1: String? = null,
    val location2: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val maximumScanDistance: Float? = null,
    val onSiteAccessPoint: Boolean? = null,
    val locationIds: List<Long>? = null
)
