/*
 * Read-only device record like the single-reading variant, except that it carries an ordered list
 * of DeviceReading values instead of one optional reading. The DeviceThing properties are computed
 * from constructor fields on each read, and the active and online flags come from the shared
 * DeviceThing status checks. Equality, hashing and toString cover all twelve fields, including the
 * list.
 */
package app.things

import device.DeviceName
import device.DeviceStatus

class GenericMultiReadingDeviceThing(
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
    val readings: ArrayList<DeviceReading>,
) : DeviceThing {

    override val timestamp: Long?
        get() = mapFloorId

    override val unit: String
        get() = deviceId

    override val currentValue: Double?
        get() = latitude

    override val isActive: Boolean
        get() = DeviceThing.DefaultImpls.isOutOfRange(this)

    /**
     * Recomputed on every read as the negation of the shared disconnection check.
     */
    override val isOnline: Boolean
        get() = !DeviceThing.DefaultImpls.isDisconnected(this)

    override val threshold: Double?
        get() = longitude

    override val valueLabel: String?
        get() = sensorId

    /**
     * Fields are compared in declaration order and the first difference returns false. Readings
     * are compared as lists, element by element and in order, so the same readings in a different
     * order make the objects unequal.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is GenericMultiReadingDeviceThing -> false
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
            readings != other.readings -> false
            else -> true
        }

    /**
     * Same multiply-by-31 fold as equals, with 0 for each null field. Example: deviceId hash 1 and
     * name hash 4 give 1 * 31 + 4 = 35 before type is folded in.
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
        // The list hash depends on its current elements. Because an ArrayList can be changed in
        // place, the readings must not be modified while this object is a key in a hash-based set
        // or map, or the object will not be found again.
        i = i * 31 + readings.hashCode()
        return i
    }

    override fun toString(): String {
        return "GenericMultiReadingDeviceThing(" +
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
            "readings=" + readings +
            ")"
    }
}
