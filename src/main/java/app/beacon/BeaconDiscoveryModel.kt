/*
 * Holds one beacon sighting: its identity parts, signal readings, when it was found, an optional
 * sensor and the last scan time. The data class writes equals, hashCode and toString by hand, and
 * all three cover every constructor field, while key is derived from the identity parts alone.
 */
package app.beacon

import java.util.Date
import sensor.upload.OnSiteSensor

data class BeaconDiscoveryModel(
    val uuid: String,
    val major: String,
    val minor: String,
    val distance: Double,
    val rssi: Int,
    val txPower: Int,
    val discoveryDate: Date,
    val sensor: OnSiteSensor?,
    val lastScanDate: Date?,
) {
    /**
     * Joins the three identity fields with hyphens, so uuid "abc", major "1" and minor "2" give
     * "abc-1-2". Two models that are equal therefore always share a key, but two with the same key
     * may differ in their readings.
     */
    val key = uuid + "-" + major + "-" + minor


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeaconDiscoveryModel) return false

        if (uuid != other.uuid) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (distance.compareTo(other.distance) != 0) return false
        if (rssi != other.rssi) return false
        if (txPower != other.txPower) return false
        if (discoveryDate != other.discoveryDate) return false
        if (sensor != other.sensor) return false
        if (lastScanDate != other.lastScanDate) return false

        return true
    }

    /**
     * Mixes the same nine fields that equals compares, in the same order and with a factor of 31,
     * so equal models hash alike. A null sensor or lastScanDate adds 0.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + rssi.hashCode()
        result = 31 * result + txPower.hashCode()
        result = 31 * result + discoveryDate.hashCode()
        result = 31 * result + (sensor?.hashCode() ?: 0)
        result = 31 * result + (lastScanDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor field but leaves out key.
     */
    override fun toString(): String {
        return "BeaconDiscoveryDomainModel(uuid=$uuid, major=$major, minor=$minor, distance=$distance, rssi=$rssi, txPower=$txPower, discoveryDate=$discoveryDate, sensor=$sensor, lastScanDate=$lastScanDate)"
    }
}
