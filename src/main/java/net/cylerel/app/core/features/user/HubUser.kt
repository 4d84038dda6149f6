/*
 * Singleton user with id 0 that round-trips through a Parcel as a single int marker.
 */
package net.cylerel.app.core.features.user

import android.os.Parcel
import android.os.Parcelable

data object HubUser : UserSummaryDomainModel(0) {
    class HubUserCreator : Parcelable.Creator<HubUser> {
        override fun createFromParcel(parcel: Parcel): HubUser =
            HubUser.also { parcel.readInt() }

        override fun newArray(size: Int): Array<out HubUser?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HubUser> = HubUserCreator()
}
