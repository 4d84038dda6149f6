/*
 * Parcelable content model for an incident timeline entry, with the same fields as the feed
 * variant: base URL, MIME type and status, plus a video-preview flag, a capture type and the date
 * added. Fields go out in writeToParcel's order and come back in the same order through the Parcel
 * constructor used by CREATOR.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

data class IncidentTimelineContent(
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
     * Each read must line up with a write. Adding a field means inserting it at the same position
     * in both places.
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
        parcel.writeInt(if (isVideoPreview) 1 else 0)
        // Stored by enum name and restored with valueOf, so renaming a constant makes older
        // parcels throw on read.
        parcel.writeString(captured.name)
        parcel.writeSerializable(dateAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineContent> = object : Parcelable.Creator<IncidentTimelineContent> {
            override fun createFromParcel(parcel: Parcel) = IncidentTimelineContent(parcel)
            override fun newArray(size: Int): Array<IncidentTimelineContent?> = arrayOfNulls(size)
        }
    }
}
