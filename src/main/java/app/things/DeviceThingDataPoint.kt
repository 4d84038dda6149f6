/*
 * Pairs a Date with an Int and gives the pair value equality, a matching hash and a readable text
 * form.
 */
package app.things

import java.util.Date

class DeviceThingDataPoint(val date: Date, val value: Int) {
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is DeviceThingDataPoint -> false
            date != other.date -> false
            value != other.value -> false
            else -> true
        }

    override fun hashCode(): Int {
        // Example: a date hash of 10 and a value of 5 give 10 * 31 + 5 = 315, because an Int
        // hashes to itself; a large sum wraps around Int range.
        var i = date.hashCode() * 31
        i = i + value.hashCode()
        return i
    }

    override fun toString(): String {
        return "DeviceThingDataDomainModel(" +
            "date=" + date + ", " +
            "value=" + value +
            ")"
    }
}
