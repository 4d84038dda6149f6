/*
 * Parcelable model for one piece of incident content. It adds an identifier, a video-preview flag,
 * how the content was captured, when it was added and a user summary to the base URL, MIME type
 * and status. Enums cross the parcel by name, the date as a Serializable and the user as a nested
 * Parcelable. The reading constructor and writeToParcel must keep one identical field order.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class IncidentContent(
    override val url: String,
    override val mimeType: String,
    override val contentStatus: ContentStatus,
    val uuid: String,
    val isVideoPreview: Boolean,
    val captured: IncidentContentCapturedType,
    val dateAdded: Date,
    val user: UserSummaryDomainModel,
) : ContentDomainModel(
    url = url, mimeType = mimeType, contentStatus = contentStatus
) {
    /**
     * Reads the eight fields in write order. Any null string or user, or an enum name that no
     * longer exists, throws rather than producing a partial object.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        mimeType = parcel.readString()!!,
        contentStatus = ContentStatus.valueOf(parcel.readString()!!),
        uuid = parcel.readString()!!,
        isVideoPreview = parcel.readInt() != 0,
        captured = IncidentContentCapturedType.valueOf(parcel.readString()!!),
        dateAdded = parcel.readSerializable() as Date,
        user = parcel.readParcelable(IncidentContent::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeString(contentStatus.name)
        parcel.writeString(uuid)
        parcel.writeInt(if (isVideoPreview) 1 else 0)
        // Stored by enum name, so renaming a constant breaks reading of parcels written before the
        // rename.
        parcel.writeString(captured.name)
        parcel.writeSerializable(dateAdded)
        // Forwards the caller's flags to the nested user's own writeToParcel.
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentContent> = object : Parcelable.Creator<IncidentContent> {
            override fun createFromParcel(parcel: Parcel) = IncidentContent(parcel)
            override fun newArray(size: Int): Array<IncidentContent?> = arrayOfNulls(size)
        }
    }
}
