/*
 * Parcels a task's details content: the three shared content fields, then a uuid string and a
 * video-preview int. ParcelCreator rebuilds the data class by reading these values in the order
 * they were written.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class TaskDetailsContent (override val url: String, override val mimeType: String, override val contentStatus: ContentStatus, val uuid: String, val isVideoPreview: Boolean): ContentDomainModel(url, mimeType, contentStatus) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(contentStatus.name)
        dest.writeString(uuid)
        dest.writeInt(if(isVideoPreview) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<TaskDetailsContent> {
        override fun createFromParcel(parcel: Parcel): TaskDetailsContent {
            // Each readString() is asserted non-null, so a null in any string slot throws
            // NullPointerException instead of producing an instance; a status name that matches no
            // constant throws too.
            return TaskDetailsContent(parcel.readString()!!, parcel.readString()!!, ContentStatus.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<TaskDetailsContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TaskDetailsContent> = ParcelCreator()
    }
}
