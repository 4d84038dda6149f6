/*
 * Parcelable model for post content: base URL, MIME type and status, plus the date added and a
 * video-preview flag. Its field order puts the date before the flag, and the Parcel constructor
 * must follow that order. createdDateTime exposes the same date under another name.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import net.cylerel.app.core.enums.content.ContentStatus

/**
 *
 * Responsible for [ContentDomainModel] post content
 *
 */
data class PostContent(
    override val url: String,
    override val mimeType: String,
    override val contentStatus: ContentStatus,
    val dateAdded: Date,
    val isVideoPreview: Boolean
) : ContentDomainModel(
    url = url, mimeType = mimeType, contentStatus = contentStatus
) {

    /**
     * Reads in write order: three strings, then the serialized Date, then the flag int. Swapping
     * the last two would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        mimeType = parcel.readString()!!,
        contentStatus = ContentStatus.valueOf(parcel.readString()!!),
        dateAdded = parcel.readSerializable() as Date,
        isVideoPreview = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeString(contentStatus.name)
        // Written before the flag, unlike the incident content models, which write the flag first.
        parcel.writeSerializable(dateAdded)
        parcel.writeInt(if (isVideoPreview) 1 else 0)
    }

    /** When the content was added (the media carousel's name for it). */
    val createdDateTime: Date get() = dateAdded

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostContent> = object : Parcelable.Creator<PostContent> {
            override fun createFromParcel(parcel: Parcel) = PostContent(parcel)
            override fun newArray(size: Int): Array<PostContent?> = arrayOfNulls(size)
        }
    }
}
