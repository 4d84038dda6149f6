/*
 * Runs one comment submission: raises creatingComment, reads period, text and contents from the
 * current state, stores them through the repository, logs an event, then lowers the flag.
 */
package app.tasks.comment

import app.content.firestore.normalized
import app.oneshot.OneShot
import kotlinx.coroutines.flow.update

internal suspend fun CreateCommentCoroutine(viewModel: CreateTaskCommentViewModel) {
    viewModel.state.update { it.copy(creatingComment = true) }
    val periodId = viewModel.state.value.periodId
    // A null comment stays null through the safe calls and reaches the repository as null.
    val commentText = viewModel.state.value.comment?.trim()?.toString()?.normalized()
    val contents = viewModel.state.value.contents

    viewModel.repository.createComment(periodId, commentText, contents)
    viewModel.analytics.logEvent("created_task_comment")

    viewModel.state.update { it.copy(creatingComment = false) }
    viewModel.created.k(OneShot(true))
}
