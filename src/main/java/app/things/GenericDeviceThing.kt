/*
 * Read-only device record holding identifiers, location, status and at most one DeviceReading,
 * implemented as a DeviceThing. The interface properties are not stored: they are computed from
 * constructor fields on every read. The active and online flags pass this object to the shared
 * DeviceThing status checks. Equality, hashing and toString cover all twelve constructor fields,
 * so two instances built from the same values are equal and hash alike.
 */
package app.things

import app.devicemodel.DeviceName
import app.devicemodel.DeviceStatus

class GenericDeviceThing(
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
    val reading: DeviceReading?,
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
     * Online is the negation of the shared disconnection check and is recomputed on every read
     * rather than cached.
     */
    override val isOnline: Boolean
        get() = !DeviceThing.DefaultImpls.isDisconnected(this)

    override val threshold: Double?
        get() = longitude

    override val valueLabel: String?
        get() = sensorId

    /**
     * Checks run from identity and type through each field in declaration order, and the first
     * mismatch returns false. The reading is compared with its own equals, so a null reading
     * matches only another null reading.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is GenericDeviceThing -> false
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
            reading != other.reading -> false
            else -> true
        }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and using 0 for
     * any null field, so equal objects give equal hashes. Example: a deviceId hash of 2 and a name
     * hash of 3 start at 2 * 31 + 3 = 65, and the next step gives 65 * 31 plus the type hash.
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
        i = i * 31 + (reading?.hashCode() ?: 0)
        return i
    }

    /**
     * Prints every field in declaration order, and a null field prints as the text null.
     */
    override fun toString(): String {
        return "GenericDeviceThing(" +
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
            "reading=" + reading +
            ")"
    }
}
