/*
 * Describes one video as a preview rendition and an original rendition, each with its own url,
 * mime type and status, plus capture details, and moves it between Android components as a
 * Parcelable. Equality and hashing cover all nine constructor fields, so two instances with the
 * same values are interchangeable. writeToParcel and VideoParcelCreator form a pair that must
 * agree on field order and encoding. Enums travel as their constant names and hasPop as a presence
 * flag followed by its value.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

class VideoContent(
    val previewUrl: String?,
    val previewMimeType: ContentMimeType,
    val previewContentStatus: ContentStatus,
    val originalUrl: String?,
    val originalMimeType: ContentMimeType,
    val originalContentStatus: ContentStatus,
    val captured: IncidentContentCapturedType,
    val capturedDate: Date?,
    val hasPop: Boolean?
) : ContentDomainModel() {

    /** Url and status of the full size rendition, as the image loaders name them. */
    override val url: String? get() = originalUrl
    override val contentStatus: ContentStatus get() = originalContentStatus
    /**
     * Same value as contentStatus: both expose the original rendition's status, never the
     * preview's.
     */
    val status: ContentStatus get() = originalContentStatus

    /**
     * No special objects such as file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field; capturedDate uses Date equality, which compares the
     * millisecond time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoContent) return false

        if (previewUrl != other.previewUrl) return false
        if (previewMimeType != other.previewMimeType) return false
        if (previewContentStatus != other.previewContentStatus) return false
        if (originalUrl != other.originalUrl) return false
        if (originalMimeType != other.originalMimeType) return false
        if (originalContentStatus != other.originalContentStatus) return false
        if (captured != other.captured) return false
        if (capturedDate != other.capturedDate) return false
        if (hasPop != other.hasPop) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + hash, with null fields adding 0 and Int
     * overflow wrapping. For example, a null previewUrl starts result at 0, so after the second
     * step it is just previewMimeType.hashCode().
     */
    override fun hashCode() = run {
        var result = previewUrl?.hashCode() ?: 0
        result = 31 * result + previewMimeType.hashCode()
        result = 31 * result + previewContentStatus.hashCode()
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        result = 31 * result + originalMimeType.hashCode()
        result = 31 * result + originalContentStatus.hashCode()
        result = 31 * result + captured.hashCode()
        result = 31 * result + (capturedDate?.hashCode() ?: 0)
        result = 31 * result + (hasPop?.hashCode() ?: 0)
        result
    }

    override fun toString(): String {
        return "VideoContent(previewUrl=$previewUrl, previewMimeType=$previewMimeType, previewContentStatus=$previewContentStatus, originalUrl=$originalUrl, originalMimeType=$originalMimeType, originalContentStatus=$originalContentStatus, captured=$captured, capturedDate=$capturedDate, hasPop=$hasPop)"
    }

    /**
     * Write order here must match the read order in createFromParcel exactly, or every later field
     * is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(previewUrl)
        // Enums are written by name; on reading, valueOf throws if the name is not a constant of
        // that enum.
        dest.writeString(previewMimeType.name)
        dest.writeString(previewContentStatus.name)
        dest.writeString(originalUrl)
        dest.writeString(originalMimeType.name)
        dest.writeString(originalContentStatus.name)
        dest.writeString(captured.name)
        dest.writeSerializable(capturedDate)
        // Encodes null as [0], true as [1, 1] and false as [1, 0], so readers can tell a missing
        // value from false.
        if (hasPop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(hasPop == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoContent> =  VideoParcelCreator()
    }

    class VideoParcelCreator : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel) : VideoContent {
            // Each non-null enum string is asserted with !!, so a parcel written out of order
            // fails here instead of yielding a null enum.
            return VideoContent(
                previewUrl = parcel.readString(),
                previewMimeType = ContentMimeType.valueOf(parcel.readString()!!),
                previewContentStatus = ContentStatus.valueOf(parcel.readString()!!),
                originalUrl = parcel.readString(),
                originalMimeType = ContentMimeType.valueOf(parcel.readString()!!),
                originalContentStatus = ContentStatus.valueOf(parcel.readString()!!),
                captured = IncidentContentCapturedType.valueOf(parcel.readString()!!),
                capturedDate = parcel.readSerializable() as Date?,
                // a presence flag is followed by the value itself
                hasPop = parcel.readInt().let { if(it == 0) {null} else {parcel.readInt() != 0 }}
            )
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }


}
