/*
 * Search filter holding a start and end date, with Parcelable code written by hand. Equality and
 * hashing look only at the class, so a set or map treats every instance as one filter. For
 * example, two instances with different dates compare equal and hash alike.
 */
package net.cylerel.app.incidentsearch.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Last24Hours(
    val startDate: Date,
    val endDate: Date,
): IncidentSearchFilter {
    // Any two filters of this kind count as the same filter, whatever their dates.
    override fun equals(other: Any?): Boolean = other is Last24Hours

    /**
     * Returns the same value for every instance, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return Last24Hours::class.java.hashCode()
    }

    override fun toString(): String = "Last24Hours(startDate=$startDate, endDate=$endDate)"

    companion object CREATOR: Parcelable.Creator<Last24Hours> {
        override fun createFromParcel(parcel: Parcel): Last24Hours {
            return Last24Hours(parcel.readSerializable() as Date, parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<Last24Hours?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes start first, then end; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
