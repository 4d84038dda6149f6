/*
 * Handles each text edit by keeping the full TextFieldValue, selection included, in selectedItem
 * and copying only its text into the state's comment.
 */
package app.tasks.comment

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

class UpdateStateFunction(private val receiver: CreateTaskCommentViewModel) :
    kotlin.Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        receiver.selectedItem.value = value
        receiver.state.update {
            it.copy(comment = value.text)
        }
    }
}
