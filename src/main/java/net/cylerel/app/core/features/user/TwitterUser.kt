/*
 * Singleton user with id 0 that round-trips through a Parcel as a single int marker.
 */
package net.cylerel.app.core.features.user

import android.os.Parcel
import android.os.Parcelable

data object TwitterUser : UserSummaryDomainModel(0) {
    class TwitterUserCreator : Parcelable.Creator<TwitterUser> {
        override fun createFromParcel(parcel: Parcel): TwitterUser =
            TwitterUser.also { parcel.readInt() }

        override fun newArray(size: Int): Array<TwitterUser?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TwitterUser> = TwitterUserCreator()
}
