/*
 * Parcelable content model for an incident feed entry: base URL, MIME type and status, plus a
 * video-preview flag, a capture type and the date added. Unlike the full incident content it
 * carries no identifier or user. Enums are written by name and the date as a Serializable, in an
 * order the Parcel constructor repeats exactly.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

data class IncidentFeedContent(
    override val url: String,
    override val mimeType: String,
    override val contentStatus: ContentStatus,
    val isVideoPreview: Boolean,
    val captured: IncidentContentCapturedType,
    val dateAdded: Date,
) : ContentDomainModel(
    url = url, mimeType = mimeType, contentStatus = contentStatus
) {
    /**
     * Six reads in write order. Null strings, unknown enum names or a non-Date serializable throw.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        mimeType = parcel.readString()!!,
        contentStatus = ContentStatus.valueOf(parcel.readString()!!),
        isVideoPreview = parcel.readInt() != 0,
        captured = IncidentContentCapturedType.valueOf(parcel.readString()!!),
        dateAdded = parcel.readSerializable() as Date,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeString(contentStatus.name)
        // Written as an int: 1 for true, 0 for false.
        parcel.writeInt(if (isVideoPreview) 1 else 0)
        parcel.writeString(captured.name)
        // The Date is serialized whole rather than written as a long timestamp.
        parcel.writeSerializable(dateAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentFeedContent> = object : Parcelable.Creator<IncidentFeedContent> {
            override fun createFromParcel(parcel: Parcel) = IncidentFeedContent(parcel)
            override fun newArray(size: Int): Array<IncidentFeedContent?> = arrayOfNulls(size)
        }
    }
}
