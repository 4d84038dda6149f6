/*
 * Stores the third poll option in the view model state, trimmed, or null when the input is null or
 * blank.
 */
package app.posts.createpost

import kotlinx.coroutines.flow.update

internal class Poll3TextUpdater constructor(private val viewModel: CreatePostViewModel) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        val actualText = text?.trim() ?: ""
        viewModel.state.update { it.copy(poll3Text = if (actualText.isBlank()) null else actualText.trim()) }
    }
}
