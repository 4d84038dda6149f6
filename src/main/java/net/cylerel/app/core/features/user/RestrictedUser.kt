/*
 * Parcelable user known only by its id and whether it is the current user. writeToParcel stores
 * the id as a long and then the flag as 0 or 1, and the creator reads them back in that same
 * order.
 */
package net.cylerel.app.core.features.user

import android.os.Parcel
import android.os.Parcelable

data class RestrictedUser(override val userId: Long, val isCurrentUser: Boolean) : UserSummaryDomainModel(userId) {
    /** A user whose details are not known here (a profile before its user is loaded). */
    constructor(userId: Long) : this(userId, false)

    class RestrictedUserCreator: Parcelable.Creator<RestrictedUser> {
        override fun createFromParcel(parcel: Parcel): RestrictedUser =
            RestrictedUser(
                parcel.readLong(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RestrictedUser?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeInt(if (isCurrentUser) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestrictedUser> = RestrictedUserCreator()
    }
}
