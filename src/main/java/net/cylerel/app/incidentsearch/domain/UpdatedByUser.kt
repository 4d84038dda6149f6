/*
 * Search filter naming a user by id plus optional first and last names, Parcelable for Bundles and
 * saved state. writeToParcel emits the id and then both names, and CREATOR reads them back in that
 * same order.
 */
package net.cylerel.app.incidentsearch.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdatedByUser(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
) : IncidentSearchFilter {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int =
        0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatedByUser> =
            object : Parcelable.Creator<UpdatedByUser> {
                // Both names are plain strings, so swapping these reads would rebuild the filter
                // with first and last name exchanged and raise no error; null names round-trip as
                // null.
                override fun createFromParcel(parcel: Parcel): UpdatedByUser =
                    UpdatedByUser(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<UpdatedByUser?> =
                    arrayOfNulls(size)
            }
    }
}
