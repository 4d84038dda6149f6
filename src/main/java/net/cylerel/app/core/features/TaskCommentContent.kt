/*
 * Carries a task comment's content reference across Android Parcels, together with the date it was
 * added and a video-preview flag. A Parcel holds no field names, so writeToParcel and
 * createFromParcel must handle the five fields in exactly the same order.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus
import java.util.Date

data class TaskCommentContent (override val url: String, override val mimeType: String, override val contentStatus: ContentStatus, val dateAdded: Date, val isVideoPreview: Boolean): ContentDomainModel(url, mimeType, contentStatus) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(contentStatus.name)
        // The Date is written with Java serialization, and the reader casts the result back to
        // Date.
        dest.writeSerializable(dateAdded)
        // The Boolean is stored as an int, true as 1; the reader treats any nonzero value as true.
        dest.writeInt(if (isVideoPreview) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<TaskCommentContent> {
        override fun createFromParcel(parcel: Parcel): TaskCommentContent {
            return TaskCommentContent(parcel.readString()!!, parcel.readString()!!, ContentStatus.valueOf(parcel.readString()!!), parcel.readSerializable() as Date, parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<TaskCommentContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TaskCommentContent> = ParcelCreator()
    }
}
