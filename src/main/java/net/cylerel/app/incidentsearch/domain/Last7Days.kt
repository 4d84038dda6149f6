/*
 * Search filter holding a start and end date, with Parcelable code written by hand. Equality and
 * hashing ignore the dates and depend on the class alone. For example, contains on a filter list
 * finds this filter no matter which window it was built with.
 */
package net.cylerel.app.incidentsearch.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Last7Days(
    val startDate: Date,
    val endDate: Date,
): IncidentSearchFilter {
    // Any two filters of this kind count as the same filter, whatever their dates.
    override fun equals(other: Any?): Boolean = other is Last7Days

    /**
     * Uses the class hash, so every instance hashes alike, just as every instance is equal.
     */
    override fun hashCode(): Int {
        return Last7Days::class.java.hashCode()
    }

    override fun toString(): String = "Last7Days(startDate=$startDate, endDate=$endDate)"

    companion object CREATOR: Parcelable.Creator<Last7Days> {
        override fun createFromParcel(parcel: Parcel): Last7Days {
            return Last7Days(parcel.readSerializable() as Date, parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<Last7Days?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes start before end; the creator reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
