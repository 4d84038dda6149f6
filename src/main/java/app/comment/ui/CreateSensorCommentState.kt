package app.comment.ui

import app.domain.models.ActionMediaDomainModel

/**
 * The sensor comment form (missing from the first commit, written from its users): the sensor's
 * uuid the comment is for, the text, the attached media, whether it is being sent and the camera
 * asked for (how many photos it may take) until the host opens it.
 * SubmitClickAction asks before leaving when there is text or an attachment; so does hasChanges.
 */
data class CreateSensorCommentState @JvmOverloads constructor(
    @JvmField val postUuid: String,
    @JvmField val text: String?,
    @JvmField val attachments: List<ActionMediaDomainModel>,
    @JvmField val isLoading: Boolean,
    @JvmField val cameraLimit: Int? = null,
) {
    val media: List<ActionMediaDomainModel> get() = attachments

    val hasChanges: Boolean get() = !text.isNullOrBlank() || attachments.isNotEmpty()

    /** The same, as the sensor comment fragment asks. */
    fun hasUnsavedChanges(): Boolean = hasChanges
}
