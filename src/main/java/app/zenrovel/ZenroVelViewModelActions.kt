package app.zenrovel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.coroutineScope

/** The comment field's value (the view model's uiState). */
val ZenroVelViewModel.textFieldValue get() = uiState

/** The comment typed (CommentUpdateReference). */
fun ZenroVelViewModel.updateComment(value: TextFieldValue) = CommentUpdateReference(this).invoke(value)

/** Sends the comment (SubmitCommentReference). */
fun ZenroVelViewModel.sendComment() = SubmitCommentReference(this).invoke()

/** The send itself (SendCommentJob), in the caller's coroutine. */
suspend fun ZenroVelViewModel.sendCommentJob(viewModel: ZenroVelViewModel) = coroutineScope { SendCommentJob(viewModel).invoke(this) }
