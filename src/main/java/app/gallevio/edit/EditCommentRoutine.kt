/*
 * Saves an edited comment: sets loading, sends the state's text and media changes to the
 * repository, logs the edit, clears loading and posts the result.
 */
package app.gallevio.edit

import app.oneshot.OneShot
import kotlinx.coroutines.flow.update

internal suspend fun EditCommentRoutine(viewModel: EditSensorCommentViewModel){
    viewModel.stateFlow.update { it.copy(isLoading = true) }
    // One snapshot is read here, so edits made during the suspended call aren't sent.
    with(viewModel.stateFlow.value) {
        val result = viewModel.repository.update(postUuid = postUuid, commentUuid = commentUuid, update = true,
            comment = text ?: "", removedMedia = removedUuids, addedMedia = media)

        viewModel.analytics.logEvent("edited_entity_comment")
        viewModel.stateFlow.update { it.copy(isLoading = false) }
        viewModel.result.postValue(OneShot(result) )
    }
}
