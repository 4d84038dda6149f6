/*
 * Holds one pending timeline event for a sensor update: the sensor's name and type and whether it
 * was a creation, plus the fields handed to PendingEvent. Equality, hashing and text form are
 * written by hand over all seven properties, so two instances match only when every property
 * agrees.
 */
package pendingevents

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.configuration.sensor.SensorType

class PendingEventSensorUpdate(
    override val uuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val sensorName: String?,
    val sensorType: SensorType,
    val isCreate: Boolean
): PendingEvent(uuid, date, dateType, timelinePosition) {


    /**
     * The four shared fields are checked first, then the three sensor fields. Another PendingEvent
     * subclass never matches, even when its shared fields are identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingEventSensorUpdate) return false

        if (uuid != other.uuid) return false
        if (date != other.date) return false
        if (dateType != other.dateType) return false
        if (timelinePosition != other.timelinePosition) return false
        if (sensorName != other.sensorName) return false
        if (sensorType != other.sensorType) return false
        if (isCreate != other.isCreate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + dateType.hashCode()
        result = 31 * result + timelinePosition.hashCode()
        // A null sensorName adds 0 instead of throwing. This keeps the hash consistent with
        // equals, where two null names count as equal.
        result = 31 * result + (sensorName?.hashCode() ?: 0)
        result = 31 * result + sensorType.hashCode()
        result = 31 * result + isCreate.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingEventSensorUpdate(uuid=$uuid, date=$date, dateType=$dateType, timelinePosition=$timelinePosition, sensorName=$sensorName, sensorType=$sensorType, isCreate=$isCreate)"
    }


}
