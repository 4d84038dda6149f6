package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentMimeType

/**
 * A video file on this device (e.g. just captured), shown from its path before it is uploaded.
 * [mimeType] is taken as a [ContentMimeType]; the base class keeps its mime type string.
 */
class LocalVideoContent(
    val filePath: String,
    mimeType: ContentMimeType
) : ContentDomainModel(url = filePath, mimeType = mimeType.mimeType) {

    val contentMimeType: ContentMimeType = mimeType

    /** The file path, as the image loaders name it. */
    val uri: String get() = filePath

    val path: String get() = filePath

    override fun equals(other: Any?): Boolean =
        other is LocalVideoContent && other.filePath == filePath && other.contentMimeType == contentMimeType

    override fun hashCode(): Int = 31 * filePath.hashCode() + contentMimeType.hashCode()

    override fun toString(): String = "LocalVideoContent(filePath=$filePath, mimeType=$contentMimeType)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(contentMimeType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalVideoContent> = object : Parcelable.Creator<LocalVideoContent> {
            override fun createFromParcel(parcel: Parcel): LocalVideoContent =
                LocalVideoContent(parcel.readString()!!, ContentMimeType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<LocalVideoContent?> = arrayOfNulls(size)
        }
    }
}
