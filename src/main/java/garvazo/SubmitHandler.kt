/*
 * Checks the current composer state on submit and, when it has content, starts comment creation in
 * the ViewModel's coroutine scope.
 */
package garvazo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback class for submit event
 */
class SubmitHandler(private val receiver: CreateCommentViewModel) : (() -> Unit) {

    override fun invoke() {
        val state = receiver.state.value
        var valid = true

        // Unlike the button's empty check, a comment of only spaces with no media counts as
        // invalid, so submit does nothing.
        if (state.comment.isNullOrBlank() && state.contents.isEmpty()) {
            valid = false
        }

        if (valid) {
            // The launched work is cancelled along with the ViewModel's scope.
            receiver.viewModelScope.launch {
                CreateCommentJob(receiver)
            }
        }
    }
}
