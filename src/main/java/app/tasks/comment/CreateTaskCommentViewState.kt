package app.tasks.comment

import app.incident2.CommentContentBuilderModel

data class CreateTaskCommentViewState(
    val periodId: Long,
    val comment: String?,
    val contents: List<CommentContentBuilderModel>,
    val creatingComment: Boolean = false,
) {
    /**
     * Whitespace-only text counts as empty, so text alone cannot enable submit; one attachment
     * still can.
     */
    val canSubmit: Boolean = comment?.takeIf { it.isNotBlank() } != null ||
        contents.isNotEmpty()

    /** Something written or attached that leaving would lose (CreateTaskCommentFragment asks first then). */
    val hasUnsavedChanges: Boolean get() = !comment.isNullOrEmpty() || contents.isNotEmpty()
}
