/*
 * Parcels a user summary's content reference as three strings: url, mime type and status name.
 * ParcelCreator reads them back in write order to rebuild an equal data class.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class UserSummaryContent (override val url: String, override val mimeType: String, override val contentStatus: ContentStatus): ContentDomainModel(url, mimeType, contentStatus) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(contentStatus.name)
    }

    class ParcelCreator : Parcelable.Creator<UserSummaryContent> {
        override fun createFromParcel(parcel: Parcel): UserSummaryContent {
            // ContentStatus.valueOf throws IllegalArgumentException when the stored name matches
            // no constant.
            return UserSummaryContent(parcel.readString()!!, parcel.readString()!!, ContentStatus.valueOf(parcel.readString()!!))
        }
        /**
         * Only allocates an array of the requested size filled with nulls, which the framework
         * then fills.
         */
        override fun newArray(size: Int): Array<UserSummaryContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserSummaryContent> = ParcelCreator()
    }
}
