package garvazo

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

/**
 * Delegate callback for textchanged event in composer
 */
class UpdateTextHandler(private val receiver: CreateCommentViewModel) :
  (TextFieldValue) -> Unit {

  /**
   * Both the full field value, with cursor and selection, and the plain text in state are updated.
   */
  override fun invoke(updatedContent: TextFieldValue) {
    receiver.textState.value = updatedContent
    /* comment text is mirrored into VM state, where it decides whether the post button is enabled */
    receiver.state.update { state ->
      state.copy(comment = updatedContent.text)
    }
}
}
