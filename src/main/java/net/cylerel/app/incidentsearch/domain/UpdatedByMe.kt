/*
 * Search filter holding one user id. It is Parcelable so it can travel in a Bundle or saved state,
 * and writeToParcel and CREATOR must agree on that single long field.
 */
package net.cylerel.app.incidentsearch.domain

import android.os.Parcel
import android.os.Parcelable

data class UpdatedByMe(
    val userId: Long,
) : IncidentSearchFilter {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(userId)
    }

    override fun describeContents(): Int =
        0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatedByMe> =
            object : Parcelable.Creator<UpdatedByMe> {
                // Reads back the one long that writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): UpdatedByMe =
                    UpdatedByMe(parcel.readLong())

                override fun newArray(size: Int): Array<UpdatedByMe?> =
                    arrayOfNulls(size)
            }
    }
}
