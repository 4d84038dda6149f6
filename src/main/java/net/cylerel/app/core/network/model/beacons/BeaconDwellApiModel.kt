/*
 * Carries one beacon dwell reading; schemaVersion alone has a default, 0.0, and uuid is the only
 * non-null field.
 */
package net.cylerel.app.core.network.model.beacons

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class BeaconDwellApiModel(
    val uuid: String,
    val sensorId: Long?,
    val schemaVersion: Double = 0.0,
    val userId: Long?,
    val clientDate: Date?,
    val distanceToSensor: Float?,
    val rssi: Int?
)
