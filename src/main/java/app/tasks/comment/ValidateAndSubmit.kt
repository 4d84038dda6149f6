/*
 * Submits only when the comment has non-blank text or at least one attachment; otherwise the call
 * does nothing.
 */
package app.tasks.comment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ValidateAndSubmit(private val receiver: CreateTaskCommentViewModel) : kotlin.Function0<Unit> {
    override fun invoke() {
        if (receiver.state.value.let {
                !it.comment.isNullOrBlank() || it.contents.isNotEmpty()
            }
        ) {
            // createComment runs in viewModelScope, so it is cancelled if the view model is
            // cleared.
            receiver.viewModelScope.launch {
                receiver.createComment()
            }
        }
    }
}
