/*
 * Full user summary that round-trips through a Parcel. writeToParcel and the creator walk the nine
 * fields in one fixed order, so adding, removing or reordering a field must change both sides
 * together.
 */
package net.cylerel.app.core.features.user

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.features.ContentDomainModel

data class UserSummary(
    override val userId: Long,
    val isCurrentUser: Boolean,
    val uuid: String,
    val firstName: String?,
    val lastName: String?,
    val jobTitle: String?,
    val onlineStatus: Boolean,
    val content: ContentDomainModel,
    val status: ActivityStatus
) : UserSummaryDomainModel(userId) {

    class UserSummaryCreator : Parcelable.Creator<UserSummary> {
        override fun createFromParcel(parcel: Parcel): UserSummary =
            UserSummary(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable<ContentDomainModel>(UserSummary::class.java.classLoader)!!,
                ActivityStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<out UserSummary?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeInt(if (isCurrentUser) 1 else 0)
        dest.writeString(uuid)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(jobTitle)
        dest.writeInt(if (onlineStatus) 1 else 0)
        dest.writeParcelable(content, flags)
        dest.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSummary> = UserSummaryCreator()
    }
}
