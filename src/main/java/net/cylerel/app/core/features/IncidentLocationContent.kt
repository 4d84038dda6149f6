/*
 * Parcelable content model for incident location content that holds only the base URL, MIME type
 * and status. The three strings are written and read in the same order, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class IncidentLocationContent(
    override val url: String,
    override val mimeType: String,
    override val contentStatus: ContentStatus
) : ContentDomainModel(
    url = url, mimeType = mimeType, contentStatus = contentStatus
) {

    /**
     * Reads the three strings in write order. ContentStatus.valueOf throws if the stored name
     * matches no constant.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        mimeType = parcel.readString()!!,
        contentStatus = ContentStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        // The status is stored by name, not by ordinal, so reordering enum constants does not
        // change what is read back.
        parcel.writeString(contentStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentLocationContent> = object : Parcelable.Creator<IncidentLocationContent> {
            override fun createFromParcel(parcel: Parcel) = IncidentLocationContent(parcel)
            override fun newArray(size: Int): Array<IncidentLocationContent?> = arrayOfNulls(size)
        }
    }
}
