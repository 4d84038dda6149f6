/*
 * Holds the in and out figures for a period together with their dates, as a DeviceReading subtype
 * with value equality, hashing and a text form.
 */
package app.things

import java.util.Date

class PeopleCounterReading(
    val periodIn: Double,
    val periodOut: Double,
    val inDate: Date,
    val outDate: Date,
) : DeviceReading() {

    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is PeopleCounterReading -> false
            // compareTo counts NaN as equal to NaN and tells 0.0 apart from -0.0. These are the
            // same distinctions Double hashCode makes, so equal readings always hash alike.
            periodIn.compareTo(other.periodIn) != 0 -> false
            periodOut.compareTo(other.periodOut) != 0 -> false
            inDate != other.inDate -> false
            outDate != other.outDate -> false
            else -> true
        }

    override fun hashCode(): Int {
        var i = periodIn.hashCode() * 31
        i = i + periodOut.hashCode()
        i = i * 31 + (inDate.hashCode())
        i = i * 31 + (outDate.hashCode())
        return i
    }

    override fun toString(): String {
        return "PeopleCounterReading(" +
            "periodIn=" + periodIn + ", " +
            "periodOut=" + periodOut + ", " +
            "inDate=" + inDate + ", " +
            "outDate=" + outDate +
            ")"
    }
}
