/*
 * Stores the full TextFieldValue in uiState first, then atomically copies only its plain
 * characters into commentText.comment, leaving that state's other fields unchanged.
 */
package app.zenrovel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

/**
 * Invoked when user provide input
 */
class CommentUpdateReference(
    private val viewModel: ZenroVelViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(rawHtml: TextFieldValue) {
        viewModel.uiState.value = rawHtml
        viewModel.commentText.update { prev ->
            prev.copy(comment = rawHtml.annotatedString.text)
        }
    }
}
