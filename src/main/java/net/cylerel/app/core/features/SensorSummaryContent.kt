/*
 * Moves a sensor summary's content reference across Android Parcels as three strings (url, mime
 * type and status name). ParcelCreator reads them back in the same order that writeToParcel wrote
 * them, so the rebuilt instance is equal to the original.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class SensorSummaryContent (override val url: String, override val mimeType: String, override val contentStatus: ContentStatus): ContentDomainModel(url, mimeType, contentStatus) {
    /**
     * Returns 0 because the parcel carries only plain strings and no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mimeType)
        // The status is stored as its enum constant name, so reading depends on
        // ContentStatus.valueOf finding that exact name.
        dest.writeString(contentStatus.name)
    }

    class ParcelCreator : Parcelable.Creator<SensorSummaryContent> {
        override fun createFromParcel(parcel: Parcel): SensorSummaryContent {
            return SensorSummaryContent(parcel.readString()!!, parcel.readString()!!, ContentStatus.valueOf(parcel.readString()!!))
        }
        override fun newArray(size: Int): Array<SensorSummaryContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SensorSummaryContent> = ParcelCreator()
    }
}
