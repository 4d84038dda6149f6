/*
 * Parcelable model for a locally held user image, identified only by its file path. The base-class
 * fields are constants set in the class header, so the parcel holds a single string.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * This content is for temporary state (User image)
 */
data class LocalUserContent(
    val filePath: String
) : ContentDomainModel(
    url = "", mimeType = "JPEG", contentStatus = ContentStatus.PENDING
) {

    /**
     * Reads back the single path string. A null here throws.
     */
    constructor(parcel: Parcel) : this(
        filePath = parcel.readString()!!,
    )

    /**
     * Base fields are not written because the primary constructor always supplies the same values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalUserContent> = object : Parcelable.Creator<LocalUserContent> {
            override fun createFromParcel(parcel: Parcel) = LocalUserContent(parcel)
            override fun newArray(size: Int): Array<LocalUserContent?> = arrayOfNulls(size)
        }
    }
}
