package net.cylerel.app.incidents.lornetix

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Date
import media.ContentDataSourceContract
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

/**
 * A photo or video on an incident form ("LorneTix"): [contentId] is its local file (or the content's
 * uuid once uploaded), [contentName] the name shown, [contentUrl] where an uploaded one is read
 * from; whether it is a before or after picture, the change it makes (ADD, REMOVE), its type, when
 * it was added and captured, whether it was viewed and whether it carries a proof of presence.
 * The screens build it under their own names (the companion's invoke overloads).
 */
data class LorneTixActionUIModel(
    val contentId: String,
    val contentName: String,
    val contentUrl: String?,
    val capturedType: IncidentContentCapturedType,
    val incidentAction: IncidentAction,
    val mimeType: ContentMimeType,
    val addedDate: Date,
    val viewed: Boolean,
    val capturedDate: Date?,
    val hasPop: Boolean?,
) : ContentDataSourceContract(File(contentId).nameWithoutExtension, contentId, addedDate), Parcelable {

    /** The names the reopen and close continuations read it by: a new file has no content uuid yet. */
    val uuid: String? get() = if (contentUrl != null) contentId else null
    val beforeUuid: String? get() = null
    val starred: Boolean get() = false
    val contentCapturedType: IncidentContentCapturedType get() = capturedType
    val action: IncidentAction get() = incidentAction

    /** The local file the picture is read from. */
    val filePath: String get() = contentId

    /** The uploaded content's address, or the local file before the upload. */
    val filePathOrUrl: String get() = contentUrl ?: contentId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(contentName)
        dest.writeString(contentUrl)
        dest.writeString(capturedType.name)
        dest.writeString(incidentAction.name)
        dest.writeString(mimeType.name)
        dest.writeLong(addedDate.time)
        dest.writeInt(if (viewed) 1 else 0)
        dest.writeLong(capturedDate?.time ?: -1L)
        dest.writeInt(when (hasPop) { null -> -1; true -> 1; false -> 0 })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneTixActionUIModel> = object : Parcelable.Creator<LorneTixActionUIModel> {
            override fun createFromParcel(parcel: Parcel) = LorneTixActionUIModel(
                contentId = parcel.readString()!!,
                contentName = parcel.readString()!!,
                contentUrl = parcel.readString(),
                capturedType = IncidentContentCapturedType.valueOf(parcel.readString()!!),
                incidentAction = IncidentAction.valueOf(parcel.readString()!!),
                mimeType = ContentMimeType.valueOf(parcel.readString()!!),
                addedDate = Date(parcel.readLong()),
                viewed = parcel.readInt() == 1,
                capturedDate = parcel.readLong().takeIf { it >= 0 }?.let { Date(it) },
                hasPop = when (parcel.readInt()) { -1 -> null; 1 -> true; else -> false },
            )

            override fun newArray(size: Int): Array<LorneTixActionUIModel?> = arrayOfNulls(size)
        }

        /** The reopen screen's names. */
        operator fun invoke(
            fileName: String,
            fileDescription: String,
            previewFilePath: String?,
            sensorType: IncidentContentCapturedType,
            actionType: IncidentAction,
            mimeType: ContentMimeType,
            date: Date,
            isUploaded: Boolean,
            capturedDate: Date?,
            hasPOP: Boolean?,
        ) = LorneTixActionUIModel(fileName, fileDescription, previewFilePath, sensorType, actionType, mimeType, date, isUploaded, capturedDate, hasPOP)
    }
}

/** The close screen's names (an extension: the reopen screen's invoke has the same types). */
operator fun LorneTixActionUIModel.Companion.invoke(
    filename: String,
    filenameOnlyDisplay: String,
    url: String?,
    type: IncidentContentCapturedType,
    action: IncidentAction,
    contentType: ContentMimeType,
    createdDate: Date,
    isApplied: Boolean,
    durationInSecs: Date?,
    hasPOV: Boolean?,
) = LorneTixActionUIModel(filename, filenameOnlyDisplay, url, type, action, contentType, createdDate, isApplied, durationInSecs, hasPOV)
