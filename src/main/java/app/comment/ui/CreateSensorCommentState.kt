package app.comment.ui

import app.domain.models.ActionMediaDomainModel

/**
 * The sensor comment form (missing from the first commit, written from its users): the sensor's
 * uuid the comment is for, the text, the attached media and whether it is being sent.
 * SubmitClickAction asks before leaving when there is text or an attachment; so does hasChanges.
 */
data class CreateSensorCommentState(
    @JvmField val postUuid: String,
    @JvmField val text: String?,
    @JvmField val attachments: List<ActionMediaDomainModel>,
    @JvmField val isLoading: Boolean,
) {
    val media: List<ActionMediaDomainModel> get() = attachments

    val hasChanges: Boolean get() = !text.isNullOrBlank() || attachments.isNotEmpty()

    /** The same, as the sensor comment fragment asks. */
    fun hasUnsavedChanges(): Boolean = hasChanges
}
