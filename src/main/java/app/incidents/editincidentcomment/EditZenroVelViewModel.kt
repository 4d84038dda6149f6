/*
 * Holds the editing state for one comment of an incident, keyed by the ids from the navigation
 * arguments. On creation it loads the comment in the background, trims it, stores it as the
 * original and seeds the text field with it. Each edit goes through updateComment, which keeps the
 * Compose text value and the flow's plain text in step. editComment saves the trimmed text and
 * then posts a one-shot true for the screen to react to.
 */
package app.incidents.editincidentcomment

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident.comments.CommentSource
import app.incident2.IncidentUpdater
import app.oneshot.OneShot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

class EditZenroVelViewModel(
    args: NavigationArgs.EditZenroVelArgs,
    private val repository: IncidentUpdater,
    commentSource: CommentSource
) : ViewModel() {
    /**
     * Both text fields start empty and are filled only once the comment load finishes.
     */
    val state = MutableStateFlow(
        EditZenroVelState(
            args.incidentUuid,
            args.commentUuid,
            "",
            ""
        )
    )
    val saveResult = MutableLiveData<OneShot<Boolean>>()
    /**
     * Keeps the full field value, selection included, while the state flow keeps only the text.
     */
    val commentText =
        mutableStateOf(TextFieldValue(""))

    init {
        viewModelScope.launch {
            // A missing comment becomes an empty string, so the field starts blank.
            val initial =
                commentSource.loadComment(args.incidentUuid, args.commentUuid)?.trim() ?: ""
            state.update { it.copy(originalComment = initial) }
            // Place the cursor at the end of the loaded comment.
            updateComment(
                TextFieldValue(
                    initial,
                    selection = TextRange(
                        initial.length,
                        initial.length
                    )
                )
            )
        }
    }

    fun updateComment(comment: TextFieldValue) {
        commentText.value = comment
        // Mirrors the text into the state because editComment reads the text from there.
        state.update {
            it.copy(
                commentText = comment.text
            )
        }
    }

    fun editComment() {
        viewModelScope.launch {
            // Surrounding whitespace is dropped before saving, so "  ok \n" is stored as "ok".
            val comment = state.value.commentText.trim()
            val incidentUuid = state.value.incidentUuid
            val commentUuid = state.value.commentUuid
            repository.editComment(incidentUuid, commentUuid, comment)
            // Posted only after editComment returns; if it throws, nothing is posted and the
            // screen stays open.
            saveResult.postValue(OneShot(true))
        }
    }

}
