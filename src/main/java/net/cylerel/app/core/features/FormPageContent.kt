/*
 * Parcelable content model for a form page: the base URL, MIME type and status, plus a
 * video-preview flag. The Parcel constructor must read fields in the same order writeToParcel
 * writes them, and CREATOR lets Android rebuild instances through that constructor.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class FormPageContent(
    override val url: String,
    override val mimeType: String,
    override val contentStatus: ContentStatus,
    val isVideoPreview: Boolean
) : ContentDomainModel(
    url = url, mimeType = mimeType, contentStatus = contentStatus
) {

    /**
     * Mirrors writeToParcel's order. A null string or an unknown status name throws here instead
     * of falling back to a default.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        mimeType = parcel.readString()!!,
        contentStatus = ContentStatus.valueOf(parcel.readString()!!),
        isVideoPreview = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeString(contentStatus.name)
        // The Boolean travels as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isVideoPreview) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormPageContent> = object : Parcelable.Creator<FormPageContent> {
            override fun createFromParcel(parcel: Parcel) = FormPageContent(parcel)
            override fun newArray(size: Int): Array<FormPageContent?> = arrayOfNulls(size)
        }
    }
}
