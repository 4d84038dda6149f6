/*
 * Read-only people-counter device record. It adds occupancy limits, a multisensor flag and a
 * PeopleCounterReading to the identifier, location and status fields shared with the generic
 * devices. The DeviceThing properties are derived from constructor fields on each read, and the
 * active and online flags delegate to the DeviceThingStatusChecks helpers with this object.
 * Equality, hashing and toString use all fifteen constructor fields, so equal instances hash
 * alike.
 */
package app.things

import device.DeviceName
import device.DeviceStatus

class PeopleCounterDeviceThing(
    val deviceId: String,
    override val name: String,
    override val type: DeviceName,
    override val description: String,
    val sensorId: String?,
    val kitLabel: String?,
    val productNumber: String?,
    override val status: DeviceStatus,
    val latitude: Double?,
    val longitude: Double?,
    val mapFloorId: Long?,
    val occupancyMin: Int?,
    val occupancyMax: Int?,
    val multisensor: Boolean?,
    val reading: PeopleCounterReading?,
) : DeviceThing {

    override val timestamp: Long?
        get() = mapFloorId

    override val unit: String
        get() = deviceId

    override val currentValue: Double?
        get() = latitude

    override val isActive: Boolean
        get() = DeviceThing.DeviceThingStatusChecks.isOutOfRange(this)

    /**
     * Reports online only when the disconnection check returns false, and the check is run again
     * on every read.
     */
    override val isOnline: Boolean
        get() = !DeviceThing.DeviceThingStatusChecks.isDisconnected(this)

    override val threshold: Double?
        get() = longitude

    override val valueLabel: String?
        get() = sensorId

    /**
     * Compares identity, then type, then each of the fifteen fields in declaration order, and
     * stops at the first difference. A null occupancy limit or multisensor flag equals only null,
     * so null and 0 or null and false are different.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is PeopleCounterDeviceThing -> false
            deviceId != other.deviceId -> false
            name != other.name -> false
            type != other.type -> false
            description != other.description -> false
            sensorId != other.sensorId -> false
            kitLabel != other.kitLabel -> false
            productNumber != other.productNumber -> false
            status != other.status -> false
            latitude != other.latitude -> false
            longitude != other.longitude -> false
            mapFloorId != other.mapFloorId -> false
            occupancyMin != other.occupancyMin -> false
            occupancyMax != other.occupancyMax -> false
            multisensor != other.multisensor -> false
            reading != other.reading -> false
            else -> true
        }

    /**
     * Hashes the fields in the same order as equals, multiplying by 31 before each addition, with
     * 0 for every null field. Example: if the fold reaches 7 just before occupancyMin and
     * occupancyMin is null, the step gives 7 * 31 + 0 = 217. A value of 3 would give 220, because
     * an Int hashes to itself.
     */
    override fun hashCode(): Int {
        var i = deviceId.hashCode() * 31
        i = i + name.hashCode()
        i = i * 31 + type.hashCode()
        i = i * 31 + description.hashCode()
        i = i * 31 + (sensorId?.hashCode() ?: 0)
        i = i * 31 + (kitLabel?.hashCode() ?: 0)
        i = i * 31 + (productNumber?.hashCode() ?: 0)
        i = i * 31 + status.hashCode()
        i = i * 31 + (latitude?.hashCode() ?: 0)
        i = i * 31 + (longitude?.hashCode() ?: 0)
        i = i * 31 + (mapFloorId?.hashCode() ?: 0)
        i = i * 31 + (occupancyMin?.hashCode() ?: 0)
        i = i * 31 + (occupancyMax?.hashCode() ?: 0)
        i = i * 31 + (multisensor?.hashCode() ?: 0)
        i = i * 31 + (reading?.hashCode() ?: 0)
        return i
    }

    /**
     * Lists all fifteen fields in declaration order, and null fields print as null.
     */
    override fun toString(): String {
        return "PeopleCounterDeviceThing(" +
            "deviceId=" + deviceId + ", " +
            "name=" + name + ", " +
            "type=" + type + ", " +
            "description=" + description + ", " +
            "sensorId=" + sensorId + ", " +
            "kitLabel=" + kitLabel + ", " +
            "productNumber=" + productNumber + ", " +
            "status=" + status + ", " +
            "latitude=" + latitude + ", " +
            "longitude=" + longitude + ", " +
            "mapFloorId=" + mapFloorId + ", " +
            "occupancyMin=" + occupancyMin + ", " +
            "occupancyMax=" + occupancyMax + ", " +
            "multisensor=" + multisensor + ", " +
            "reading=" + reading +
            ")"
    }
}
